/*
 * Dialog that shows the factory design capacity in mAh from BatteryHelper and lets the user save a
 * custom capacity as a long under the preference key customCapacity. The OK button's listener,
 * attached in initViews rather than setupListeners, checks the text field and dismisses the dialog
 * only after a successful save.
 */
package rikka.shizuku;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.utils.battery.BatteryHelper;

public class CapacityDialog extends BaseDialog {
    public CapacityDialog(Context ctx) {
        super(ctx);
    }

    @Override
    protected void setupListeners() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.capacity_layout;
    }

    @Override
    protected void initViews() {
        Button okBtn = findViewById(R.id.ok_btn);
        TextView capacoty = findViewById(R.id.custom_capacity);
        capacoty.setText("出厂设计容量:" +
                BatteryHelper.getInstance().getProfileBatteryCapacity() + "mAh");
        EditText capacitInput = findViewById(R.id.capacity_input);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = capacitInput.getText().toString();
                if (CollectionUtils.isEmpty(value)) {
                    App.showToastAsync("请输入设计容量值");
                    return;
                }
                // Text that is not all digits gets no toast and leaves the dialog open.
                if (TextUtils.isDigitsOnly(value)) {
                    long capacity = Long.parseLong(value);
                    // The value must exceed 2000: 2000 is rejected, 2001 is saved.
                    if (capacity <= 2000) {
                        App.showToastAsync("请输入正确的数值");
                        return;
                    }
                    PrefsHelper.getInstance().putLong("customCapacity", capacity);
                    App.showToastAsync("设置成功");
                    CapacityDialog.this.dismiss();

                }
            }

        });
    }


}
