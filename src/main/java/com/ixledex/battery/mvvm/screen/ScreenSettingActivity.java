/*
 * Lists five screensaver styles in a two-column grid and marks the one saved in ScreenConfig as
 * chosen. A card's choose button saves that style's id and class name. For users who are not VIP,
 * id "4" shows a lock instead of the button, and tapping any card offers the membership page.
 * Event bus messages change the list: an ad reward unlocks the given id and saves it, while login
 * or payment success rebuilds the list from the saved config.
 */
package com.ixledex.battery.mvvm.screen;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.ScreenBean;
import com.ixledex.battery.bean.ScreenConfig;
import com.ixledex.battery.databinding.ActivitySrceenSettingLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.mvvm.screen.impl.BatteryWaveActivity;
import com.ixledex.battery.mvvm.screen.impl.CBatteryViewActivity;
import com.ixledex.battery.mvvm.screen.impl.ClockActivity;
import com.ixledex.battery.mvvm.screen.impl.SpaceActivity;
import com.ixledex.battery.mvvm.screen.impl.SuperCircleActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rikka.shizuku.DialogHelper;
import rikka.shizuku.LoginManager;
import rikka.shizuku.ny1;
import rikka.shizuku.wl1;
import rikka.shizuku.CollectionUtils;

@UserEvent
public class ScreenSettingActivity extends BaseActivity<ActivitySrceenSettingLayoutBinding> {

    /**
     * The list handed to the adapter in initView. loadScreenList and onMessage change it in place
     * and then notify the adapter.
     */
    private final List<ScreenBean> screenList = new ArrayList<>();

    private ScreenAdapter adapter;

    /**
     * hasLock 1 means the choose button shows and the lock icon hides; 0 is the reverse. Every
     * entry starts at 1.
     */
    private ScreenBean createScreenBean(String id, String name, @DrawableRes int res, String className, boolean isVipSet, boolean check) {
        ScreenBean screenBean = new ScreenBean();
        screenBean.setId(id);
        screenBean.setName(name);
        screenBean.setRes(res);
        screenBean.setClassName(className);
        screenBean.setVipSet(isVipSet);
        screenBean.setHasLock(1);

        screenBean.setCheck(check);
        return screenBean;
    }

    /**
     * Calls adapter.notifyDataSetChanged(), so it must run after initView has created the adapter.
     */
    private void loadScreenList() {
        screenList.clear();
        ScreenConfig value = new ScreenConfig().getValueNotNull();
        // Only entry "1" has isVipSet false, so it is the only card without the llVip badge.
        screenList.add(createScreenBean("1", "酷炫电池", R.drawable.spremium_ricon_mp, CBatteryViewActivity.class.getName(), false, value.isSelect("1")));
        screenList.add(createScreenBean("2", "个性时钟", R.drawable.spremium_ricon_mi, ClockActivity.class.getName(), true, value.isSelect("2")));
        screenList.add(createScreenBean("3", "超级星球", R.drawable.spremium_ricon_mk, SuperCircleActivity.class.getName(), true, value.isSelect("3")));
        screenList.add(createScreenBean("4", "太空人", R.drawable.spremium_ricon_mh, SpaceActivity.class.getName(), true, value.isSelect("4")));
        screenList.add(createScreenBean("5", "电池气泡", R.drawable.r_ic_battery_mg, BatteryWaveActivity.class.getName(), true, value.isSelect("5")));

        // When LoginManager.isVip() is false, every entry stays unlocked except id "4", which gets the lock
        // icon and no choose button.
        if (!LoginManager.isVip()) {
            for (ScreenBean screenBean : screenList) {
                screenBean.setHasLock(1);
                if ("4".equals(screenBean.getId())) {
                    screenBean.setHasLock(0);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_srceen_setting_layout;
    }

    @Override
    public void initView() {
        adapter = new ScreenAdapter(screenList);
        // Two columns, 10 dp between items and around the edges, because includeEdge is true.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(10), true));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a card only acts when LoginManager.isVip() is false, offering the membership page;
                // choosing a screen is handled by the tvChoose button instead.
                if (!LoginManager.isVip()) {
                    DialogHelper.showConfirmDialog(context, "此屏保为会员专享屏保,是否前往开通会员?", (dialog, which) -> {
                        MemberPayActivity.start(context);
                    }, null);
                }
            }
        });
        if (ny1.i()) {
            binding.textView.setText(getString(R.string.tx_open_floating));
        }
        
        binding.textView.setOnClickListener(v -> {
            wl1.q(context);
        });

        // Runs last, once the adapter is bound to the RecyclerView.
        loadScreenList();
    }

    @Subscribe
    public void onMessage(MessageEvent msg) {
        // The message content is a screen id. Only the first matching entry is unlocked, and the
        // id is added to the saved ScreenConfig even when no entry matches.
        if (msg.getType() == MessageEvent.AD_REWARD_SUCCESS) {
            var id = msg.getContent();
            for (ScreenBean screenBean : screenList) {
                if (CollectionUtils.isEqual(id, screenBean.getId())) {
                    screenBean.setHasLock(1);
                    break;
                }
            }
            adapter.notifyDataSetChanged();

            var screenConfig = new ScreenConfig().getValueNotNull();
            screenConfig.addUnLockIds(id);
            screenConfig.save();
        }

        // Rebuilding reapplies the current VIP state. For a VIP every entry goes back to hasLock
        // 1.
        if (msg.getType() == MessageEvent.LOGIN_SUCCESS || msg.getType() == MessageEvent.PAY_CALLBACK_SUCCESS) {
            loadScreenList();
        }
    }

    /**
     * Static, so it keeps no reference to the activity.
     */
    private static class ScreenAdapter extends BaseQuickAdapter<ScreenBean, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, ScreenBean item) {
            // With hasLock 0 the lock image shows and tvChoose is gone; with hasLock 1 it is the
            // reverse. llVip shows only when isVipSet is true.
            helper.setText(R.id.tvName, item.getName())
                    .setImageResource(R.id.imgRes, item.getRes())
                    .setGone(R.id.imgLock, item.getHasLock() == 0)
                    .setGone(R.id.tvChoose, item.getHasLock() == 1)
                    .setText(R.id.tvChoose, item.getCheck() ? "已选择" : "使用")
                    .setGone(R.id.llVip, item.isVipSet())
                    .setOnClickListener(R.id.tvChoose, v -> {
                        // Saves the chosen id and class name first, then clears check on every
                        // item and sets it only on the tapped one. After the redraw only that card
                        // reads "已选择".
                        ScreenConfig screenConfig = new ScreenConfig().getValueNotNull();
                        screenConfig.setId(item.getId());
                        screenConfig.setClassName(item.getClassName());
                        screenConfig.save();
                        App.showToastAsync("设置成功");
                        for (ScreenBean screenBean : getData()) {
                            screenBean.setCheck(false);
                            if (CollectionUtils.isEqual(screenBean.getId(), item.getId())) {
                                screenBean.setCheck(true);
                            }
                        }
                        notifyDataSetChanged();
                    });
        }

        public ScreenAdapter(@Nullable List<ScreenBean> data) {
            super(R.layout.item_screen_layout, data);
        }
    }

}
