package rikka.shizuku;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixledex.battery.R;

/**
 * Explains a feature: an icon with a heading, the feature's name and its description, closed by
 * one button.
 */
public class HelpDialog extends Dialog {

    public HelpDialog(Context context, int iconRes, String heading, String title, String description) {
        super(context);
        setContentView(R.layout.collab_dialog_help);
        ((ImageView) findViewById(R.id.helpIcon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.helpHeading)).setText(heading);
        ((TextView) findViewById(R.id.helpTitle)).setText(title);
        ((TextView) findViewById(R.id.helpDescription)).setText(description);
        findViewById(R.id.helpCloseButton).setOnClickListener(v -> dismiss());
    }
}
