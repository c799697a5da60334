/*
 * Binds each FindModel to a single row layout showing its title, its icon and a switch whose state
 * and colour come from the model. Switch taps are forwarded to the SwitchListener given at
 * construction, and taps on the row open a help dialog built from the model's title and
 * description.
 */
package com.ixledex.battery.mvvm.find;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.FindModel;
import com.github.iielse.switchbutton.SwitchView;

import java.util.List;

import rikka.shizuku.HelpDialog;

public class FindAdapter extends BaseQuickAdapter<FindModel, BaseViewHolder> {

    private final SwitchListener listener;

    public FindAdapter(@Nullable List<FindModel> data, SwitchListener listener) {
        super(R.layout.item_find_read, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindModel model) {
        helper.setText(R.id.setting_title, model.getTitle())
                .setImageResource(R.id.icon, model.getIcon());
        SwitchView switchView = helper.getView(R.id.sw_lock);
        switchView.setOpened(model.isOpen());
        switchView.setColor(model.getThemeColor(), 0xff3ac652);
        // The listener may be null; in that case the switch's own tap handling is all that
        // happens.
        switchView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than bind time, so it stays current if
                // rows have moved since binding.
                listener.onSwitchClick(model.getTitle(), helper.getBindingAdapterPosition(), switchView, switchView.isOpened());
            }
        });
        helper.getView(R.id.setting_item).setOnClickListener(v -> {
            new HelpDialog(mContext, R.drawable.ic_shangqin_field, "帮助", model.getTitle(), model.getDesc()).show();
        });
    }

    /**
     * Receives the row title, current adapter position, the switch view and its opened state read
     * when the tap is handled.
     */
    public interface SwitchListener {
        void onSwitchClick(String name, int position, SwitchView switchView, boolean isChecked);
    }
}
