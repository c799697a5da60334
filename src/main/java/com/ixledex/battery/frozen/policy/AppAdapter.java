/*
 * Binds AppBean rows for the policy lists, using item type 0 for app rows and type 1 for section
 * headers. The viewMode fixed in the constructor picks which name, icon, description and badges an
 * app row fills, for the user, system or frozen list. A row click shows a snackbar, while the
 * enter, unfreeze and freeze buttons are only registered as child-click targets for a listener set
 * elsewhere. In BaseViewHolder, setGone(id, true) makes a view visible and false hides it as GONE.
 */
package com.ixledex.battery.frozen.policy;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppBean;

import java.util.List;

import rikka.shizuku.CollectionUtils;

public class AppAdapter extends BaseMultiItemQuickAdapter<AppBean, BaseViewHolder> {

    private final int viewMode;

    public AppAdapter(List<AppBean> data, int viewMode) {
        super(data);
        this.viewMode = viewMode;
        // Each AppBean's item type must be 0 or 1 to find a layout here.
        addItemType(0, R.layout.layout_item_app);
        addItemType(1, R.layout.layout_policy_section_head);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppBean bean = getData().get(position);
                Log.e("HJ", "点击了:" + bean.getAppName());
                // Apps flagged as notification listeners get a fixed message instead of their
                // name.
                if (bean.isNotification()) {
                    SnackbarUtils.with(view).setMessage("注册了通知监听器的App不能被停止").show();
                } else {
                    // The name snackbar shows only when CollectionUtils.isNotEmpty accepts the name and the name is at
                    // least 7 characters long.
                    if (CollectionUtils.isNotEmpty(bean.getAppName()) && bean.getAppName().length() >= 7) {
                        SnackbarUtils.with(view).setMessage("应用名称:" + bean.getAppName()).show();
                    }
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, AppBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.name_section, item.getAppName());
                break;
            default:
                // Child ids are registered on every bind so their clicks reach the adapter's
                // item-child listener rather than the row click.
                helper.addOnClickListener(R.id.enter);
                helper.addOnClickListener(R.id.unfreeze_btn);
                helper.addOnClickListener(R.id.freeze_btn);
                // In multi-check mode the freeze button shows only for non-notification apps,
                // enter and unfreeze are hidden, and the checkbox is reset from isCheck on each
                // bind because rows are reused.
                if (item.isMuiltCheck()) {
                    helper.setGone(R.id.freeze_btn, !item.isNotification())
                            .setGone(R.id.enter, false)
                            .setGone(R.id.unfreeze_btn, false);
                    final AppCompatCheckBox select_root = helper.getView(R.id.select_root);
                    select_root.setChecked(item.isCheck());
                } else {
                    // Normal mode hides freeze; enter shows only for a running non-notification
                    // app, and unfreeze for any non-notification app.
                    helper.setGone(R.id.freeze_btn, false);
                    helper.setGone(R.id.enter, item.isAppRunning() && !item.isNotification())
                            .setGone(R.id.unfreeze_btn, !item.isNotification());
                }
                helper.setGone(R.id.custom_hgv, item.getDataType() == 3)
                        .setGone(R.id.custom_lgv, item.getDataType() == 3);
                // User and system modes show the same badges: dataType 1 shows custom_mode_hgv and
                // 2 shows custom_mode_lgv, so a standby app with dataType 2 shows standby_mode_lgv
                // and custom_mode_lgv only.
                if (viewMode == PolicyViewModel.TYPE_USER) {
                    helper.setText(R.id.tv_app_desc, "(通知监听器)")
                            .setGone(R.id.tv_app_desc, item.isNotification());
                    helper.setImageDrawable(R.id.icon_civ, item.getmIcon()).setText(R.id.name_sb, item.getAppName());
                    helper.setGone(R.id.standby_mode_lgv, item.isStandby())
                            .setGone(R.id.custom_mode_hgv, item.getDataType() == 1)
                            .setGone(R.id.custom_mode_lgv, item.getDataType() == 2);
                } else if (viewMode == PolicyViewModel.TYPE_SYSTEM) {
                    helper.setText(R.id.tv_app_desc, "(通知监听器)")
                            .setGone(R.id.tv_app_desc, item.isNotification());
                    helper.setImageDrawable(R.id.icon_civ, item.getmIcon()).setText(R.id.name_sb, item.getAppName());
                    helper.setImageDrawable(R.id.icon_civ, item.getmIcon()).setText(R.id.name_sb, item.getAppName());
                    helper.setGone(R.id.standby_mode_lgv, item.isStandby())
                            .setGone(R.id.custom_mode_hgv, item.getDataType() == 1)
                            .setGone(R.id.custom_mode_lgv, item.getDataType() == 2);
                } else if (viewMode == PolicyViewModel.TYPE_FROZEN) {
                    // Frozen mode wraps the count time string in parentheses, so a value x shows
                    // as "(x)", and that description is visible only while the app is running.
                    helper.setText(R.id.name_sb, item.getAppName())
                            .setText(R.id.tv_app_desc, "(" + item.getCountTimeStr() + ")")
                            .setImageDrawable(R.id.icon_civ, item.getmIcon())
                            .setGone(R.id.system_lgv, item.isSystem())
                            .setGone(R.id.custom_mode_lgv, item.isCustom())
                            .setGone(R.id.standby_mode_lgv, item.isStandby())
                            .setGone(R.id.tv_app_desc, item.isAppRunning());
                }
                break;
        }
    }
}
