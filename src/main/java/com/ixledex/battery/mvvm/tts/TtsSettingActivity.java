/*
 * Shows three spoken battery-announcement settings in a list and lets the user edit, switch and
 * persist them. loadSettings fills the shared settings list from stored beans or defaults, and the
 * adapter renders that same list. The item-click dialog and the row switch both write changes back
 * into the beans and call save. Whether a row can be edited or switched depends on its open flag,
 * which follows LoginManager.isVip() for every row except full charge. A payment or login event
 * rebuilds the list in place, and the adapter, holding the same list, redraws with the new flags.
 */
package com.ixledex.battery.mvvm.tts;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.TtsSettingBean;
import com.ixledex.battery.databinding.ActivityTtsSettingLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.github.iielse.switchbutton.SwitchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.DialogHelper;
import rikka.shizuku.LoginManager;
import rikka.shizuku.vf2;
import rikka.shizuku.CollectionUtils;

@UserEvent
public class TtsSettingActivity extends BaseActivity<ActivityTtsSettingLayoutBinding> {

    private TTSSettingAdapter adapter;
    /**
     * Shared by the adapter and the click handler; loadSettings clears and refills it in place
     * rather than replacing it, so the adapter's reference stays valid.
     */
    private List<TtsSettingBean> settings = new ArrayList<>();

    @Override
    public void initView() {

        // Must run before the adapter is built so the first layout already holds the three rows.
        loadSettings();

        adapter = new TTSSettingAdapter(settings);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {

                TtsSettingBean setting = settings.get(position);

                // Rows whose open flag is false ignore taps; on those rows only the switch reacts,
                // by offering membership.
                if (setting.isOpen()) {

                    vf2 dialog = new vf2(context);
                    // The full-charge default is built with level -1, so this branch reaches it;
                    // dialog.n(true) is called only for such rows.
                    if (setting.getLevel() == -1) {
                        dialog.n(true);
                    }
                    dialog.setOnTTSSettingListener(new vf2.d() {
                        @Override
                        public void onResult(String content, int level) {
                            // Empty content and level -1 both mean unchanged; if neither changed,
                            // nothing is saved or redrawn.
                            if (CollectionUtils.isNotEmpty(content) || level != -1) {

                                if (CollectionUtils.isNotEmpty(content)) {
                                    setting.setContent(content);
                                    // setting was taken from the list at tap time; if the list is
                                    // reloaded while the dialog is open, the list holds a new
                                    // bean, and writing both keeps the shown row in step, though
                                    // only setting is saved.
                                    settings.get(position).setContent(content);
                                }
                                if (level != -1) {
                                    setting.setLevel(level);
                                    settings.get(position).setLevel(level);
                                }
                                setting.save();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    dialog.show();
                    // Called after show(), with the row's current text and level.
                    dialog.m(setting.getContentNoCover(), setting.getLevel());
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tts_setting_layout;
    }

    /**
     * Event types 15 and 13 trigger a full reload so the open flags follow the current value of
     * LoginManager.isVip().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.PAY_CALLBACK_SUCCESS || event.getType() == MessageEvent.LOGIN_SUCCESS) {
            loadSettings();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the list in a fixed order: full charge, charging level, discharging level. getValue
     * returns null when nothing is stored for the key, and then a default is built: level -1 for
     * full charge, 80 for charging and 20 for discharging, all with the switch off. A stored
     * charging or discharging bean has its open flag reset from LoginManager.isVip() so a login or
     * payment takes effect; a stored full-charge bean is used as saved.
     */
    private void loadSettings() {
        settings.clear();

        boolean open = LoginManager.isVip();

        TtsSettingBean maxLevel = new TtsSettingBean().getValue("tts_max_level");
        if (maxLevel == null) {
            settings.add(createSetting("电量充满语音播报", "电量已充满,请拔掉充电器", "tts_max_level", -1, false));
        } else {
            settings.add(maxLevel);
        }

        TtsSettingBean chargeL = new TtsSettingBean().getValue("tts_charge_level_1");
        if (chargeL == null) {
            settings.add(createSetting("充电电量语音播报", "当前电量已充到#电量#", "tts_charge_level_1", 80, false));
        } else {
            chargeL.setOpen(open);
            settings.add(chargeL);
        }

        TtsSettingBean disCharge = new TtsSettingBean().getValue("tts_discharge_level_1");
        if (disCharge == null) {
            settings.add(createSetting("放电电量语音播报", "当前电量已使用到#电量#", "tts_discharge_level_1", 20, false));
        } else {
            disCharge.setOpen(open);
            settings.add(disCharge);
        }

    }

    /**
     * Builds an unsaved default bean; level -1 means the row has no level, so showLevel is off and
     * -1 stays as the marker the click handler tests.
     */
    private TtsSettingBean createSetting(String title, String content, String spKey, int level, boolean checked) {
        TtsSettingBean bean = new TtsSettingBean();
        bean.setContent(content);
        bean.setTitle(title);
        bean.setCheck(checked);
        bean.setSpKey(spKey);

        // the full-charge announcement is always available, the others depend on membership
        if ("tts_max_level".equals(spKey)) {
            bean.setOpen(true);
        } else {
            bean.setOpen(LoginManager.isVip());
        }

        if (level == -1) {
            bean.setShowLevel(false);
            bean.setLevel(-1);
        } else {
            bean.setShowLevel(true);
            bean.setLevel(level);
        }
        return bean;
    }

    /**
     * Binds each bean to a row; the list it holds is the activity's own settings list, so
     * notifyDataSetChanged after a reload shows the new beans.
     */
    public static class TTSSettingAdapter extends BaseQuickAdapter<TtsSettingBean, BaseViewHolder> {

        public TTSSettingAdapter(@Nullable List<TtsSettingBean> list) {
            super(R.layout.item_tts_setting_item, list);
        }

        @Override
        protected void convert(BaseViewHolder h, TtsSettingBean item) {

            // With showLevel true and level 80 the label gains the suffix (当前设置电量80%); rows
            // without a level get the base text only.
            String text = "播报语音设置";
            if (item.isShowLevel()) {
                text += "(当前设置电量" + item.getLevel() + "%)";
            }

            // bottom_ll is hidden for every row whose key is not tts_max_level.
            h.setText(R.id.title, item.getTitle())
                    .setText(R.id.content, item.getContentNoCover())
                    .setText(R.id.setting_tv, text)
                    .setGone(R.id.bottom_ll, !"tts_max_level".equals(item.getKey()));
            SwitchView switchView = (SwitchView) h.getView(R.id.switch_button);
            switchView.setOpened(item.isCheck());
            switchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On an open row the switch's current state is stored and saved; on a closed
                    // row it is forced back off and a confirm dialog offers MemberPayActivity, so
                    // nothing is persisted.
                    if (item.isOpen()) {
                        boolean checked = switchView.isOpened();
                        item.setCheck(checked);
                        item.save();
                    } else {
                        switchView.setOpened(false);
                        DialogHelper.showConfirmDialog(mContext, "此功能为会员专享功能,是否前往开通会员?", (dialog, which) -> openMemberPay(dialog, which), null);
                    }
                }

                private void openMemberPay(DialogInterface dialog, int which) {
                    MemberPayActivity.start(mContext);
                }
            });

        }
    }
}
