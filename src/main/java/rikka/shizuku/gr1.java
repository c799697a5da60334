package rikka.shizuku;

import android.content.Context;
import android.widget.TextView;

import com.ixledex.battery.R;

/**
 * The privacy consent dialog of the first start. Accepting stores the choice, so later starts
 * skip the dialog; declining leaves it unstored.
 */
public class gr1 extends mc {
    private final mc.a listener;
    private TextView agreeView;
    private TextView refuseView;

    public gr1(Context context, mc.a listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int b() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected void g() {
        agreeView = (TextView) d(R.id.agreeView);
        refuseView = (TextView) d(R.id.refuseView);
    }

    @Override
    protected void f() {
        agreeView.setOnClickListener(view -> {
            PrefsHelper.getInstance().putBoolean("isShowProtocol", false);
            dismiss();
            listener.b();
        });
        refuseView.setOnClickListener(view -> {
            dismiss();
            listener.a();
        });
    }
}
