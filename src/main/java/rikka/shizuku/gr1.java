package rikka.shizuku;

import android.content.Context;
import android.widget.TextView;

import com.ixledex.battery.R;

/**
 * The privacy consent dialog of the first start. Accepting stores the choice, so later starts
 * skip the dialog; declining leaves it unstored.
 */
public class gr1 extends BaseDialog {
    private final BaseDialog.ActionListener listener;
    private TextView agreeView;
    private TextView refuseView;

    public gr1(Context context, BaseDialog.ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected void initViews() {
        agreeView = (TextView) findView(R.id.agreeView);
        refuseView = (TextView) findView(R.id.refuseView);
    }

    @Override
    protected void setupListeners() {
        agreeView.setOnClickListener(view -> {
            // Stored before closing. A false isShowProtocol keeps the dialog from showing on later
            // starts.
            PrefsHelper.getInstance().putBoolean("isShowProtocol", false);
            dismiss();
            // On both buttons the dialog is dismissed before the listener runs.
            listener.onConfirm();
        });
        refuseView.setOnClickListener(view -> {
            dismiss();
            listener.onDecline();
        });
    }
}
