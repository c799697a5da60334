/*
 * Binds each StyleBean to a grid cell, picking the image by kind: a bundled default icon, a small
 * centred add icon on a white background, or the item's own image loaded through Glide.
 */
package com.ixledex.battery.mvvm.anim;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.StyleBean;

import java.util.List;

public class StyleAdapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, StyleBean item) {
        ImageView imageView = helper.getView(R.id.image);
        // The same params object is edited and set back. Width and height are set in every branch
        // because view holders are reused across items. -1 is MATCH_PARENT.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        if (item.isDefault()) {
            layoutParams.width = -1;
            layoutParams.height = -1;
            Glide.with(mContext).load(R.drawable.def_icon).into(imageView);
        }else if (item.isAdd()){
            // The add icon is a fixed 50dp square centred in the cell, unlike the other kinds,
            // which fill the cell.
            layoutParams.width = SizeUtils.dp2px(50);
            layoutParams.height = SizeUtils.dp2px(50);
            layoutParams.gravity = Gravity.CENTER;
            Glide.with(mContext).load(R.drawable.add_icon).into(imageView);
            View container = helper.getView(R.id.linear_1);
            container.setBackgroundColor(Color.WHITE);
        } else {
            layoutParams.width = -1;
            layoutParams.height = -1;
            Glide.with(mContext).load(item.getImage()).into(imageView);
        }

        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Every cell is inflated from item_style_layout. The list passed in may be null.
     */
    public StyleAdapter(@Nullable List<StyleBean> data) {
        super(R.layout.item_style_layout, data);
    }
}
