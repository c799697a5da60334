/*
 * A LinearLayout that inflates its content into itself and shows a charge level as a percentage in
 * the tvLevel text view.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixledex.battery.R;

public class ChargingFlashView extends LinearLayout {

    private TextView levelText;

    public ChargingFlashView(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view, so findViewById searches the newly
        // inflated children.
        View rootView = LayoutInflater.from(context).inflate(2131493224, this, true);
        levelText = rootView.findViewById(R.id.tvLevel);
    }

    public void setLevel(int level) {
        // Skips the update when the layout has no tvLevel view; otherwise level 80 shows as "80%",
        // with no range check.
        if (levelText != null) {
            levelText.setText(level + "%");
        }
    }

    public ChargingFlashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ChargingFlashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }
}
