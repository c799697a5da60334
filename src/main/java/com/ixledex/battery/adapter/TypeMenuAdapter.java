/*
 * Binds AnimTypeBean items in a BaseCheckAdapter list. Each item's name is shown in the
 * SuperTextView R.id.tv, and that same view is restyled for the checked and unchecked states.
 * Checked items get one fixed fill and text colour in every mode, while unchecked items take dark
 * or light colours from ThemeHelper.isNightMode().
 */
package com.ixledex.battery.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ixledex.battery.bean.AnimTypeBean;
import com.ixledex.battery.widget.check.BaseCheckAdapter;

import java.util.List;

import rikka.shizuku.ThemeHelper;

public class TypeMenuAdapter extends BaseCheckAdapter<AnimTypeBean> {
    @Override
    protected void bindContent(BaseViewHolder baseViewHolder, AnimTypeBean itemModel) {
        SuperTextView textView = baseViewHolder.getView(R.id.tv);
        textView.setText(itemModel.getName());
    }

    @Override
    protected void bindCheckedState(BaseViewHolder baseViewHolder, AnimTypeBean itemModel) {
        SuperTextView textView = baseViewHolder.getView(R.id.tv);
        // The checked style ignores night mode, so it looks the same on either background.
        textView.setSolid(Color.parseColor("#DEF0E3"));
        textView.setTextColor(ContextCompat.getColor(mContext,2131099763));
    }

    @Override
    protected void bindUncheckedState(BaseViewHolder baseViewHolder, AnimTypeBean itemModel) {
        SuperTextView textView = baseViewHolder.getView(R.id.tv);
        // Unselected items follow ThemeHelper.isNightMode(): dark grey with white text when it holds, otherwise
        // white with the light text colour.
        if (ThemeHelper.isNightMode()) {
            textView.setSolid(Color.parseColor("#424242"));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            textView.setSolid(Color.parseColor("#FFFFFF"));
            textView.setTextColor(ContextCompat.getColor(mContext,2131099767));
        }
    }

    public TypeMenuAdapter(@Nullable List<AnimTypeBean> data) {
        // Passes the numeric resource id and the list, which may be null, straight to
        // BaseCheckAdapter.
        super(2131493040, data);
    }
}
