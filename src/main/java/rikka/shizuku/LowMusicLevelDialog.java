/*
 * Dialog for the low-battery music threshold. The stored "low_music_level" value, 20 by default,
 * is shown as the field's hint. On OK, non-empty input from 0 to 100 is saved and the dialog
 * closes; an empty or out-of-range value only shows a toast.
 */
package rikka.shizuku;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixledex.battery.App;
import com.ixledex.battery.R;

/**
 * 低电量音乐电量阈值设置dialog
 */
public class LowMusicLevelDialog extends BaseDialog {

    public LowMusicLevelDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_low_power;
    }

    @Override
    protected void initViews() {
        EditText editText = findViewById(R.id.edit_text);
        int level = PrefsHelper.getInstance().getInt("low_music_level", 20);
        // The current level is a hint, not text, so tapping OK without typing counts as empty
        // input.
        editText.setHint(level +"");
        TextView ok = findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputValue = editText.getText().toString();
                if (CollectionUtils.isNotEmpty(inputValue)) {
                    int inputLevel = Integer.parseInt(inputValue);
                    // Both bounds are inclusive: 0 and 100 are saved, 101 is rejected.
                    if (inputLevel < 0 || inputLevel > 100) {
                        App.showToastAsync("有效值为0-100");
                    } else {
                        PrefsHelper.getInstance().putInt("low_music_level", inputLevel);
                        App.showToastAsync("设置成功");
                        // The dialog closes only after a successful save; on an error toast it
                        // stays open for another try.
                        dismiss();
                    }
                } else {
                    App.showToastAsync("数值不能为空");
                }
            }
        });

    }

    @Override
    protected void setupListeners() {

    }
}
