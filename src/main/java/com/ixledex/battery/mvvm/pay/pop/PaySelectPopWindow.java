/*
 * Shows a full-width bottom popup with two payment choices. The popup slides in 220 dp from the
 * bottom. Tapping either row first dismisses the popup and then, if a listener is set, reports 0
 * for the Alipay row (liAli) or 1 for the WeChat row (liWx).
 */
package com.ixledex.battery.mvvm.pay.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.ixledex.battery.R;
import com.ixledex.battery.widget.BaseBottomPopWindow;

public class PaySelectPopWindow extends BaseBottomPopWindow{

    /**
     * May stay null. Clicks then only dismiss the popup.
     */
    private OnPaySelectListener listener;
    public PaySelectPopWindow(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The slide distance in pixels, converted from 220 dp for the current screen density.
        int dp = SizeUtils.dp2px(220);
        animateSlide(dp, 400);
    }

    @Override
    public void onViewCreated(View root) {
        var liAli = root.findViewById(R.id.liAli);
        var liWx = root.findViewById(R.id.liWx);

        liAli.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(0);
            }
        });

        liWx.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(1);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_pay_select_layout);
    }

    public interface OnPaySelectListener{
        /**
         * @param type 0:支付宝支付 1:微信支付
         */
        void onSelect(int type);
    }

    public void setListener(OnPaySelectListener listener) {
        this.listener = listener;
    }
}
