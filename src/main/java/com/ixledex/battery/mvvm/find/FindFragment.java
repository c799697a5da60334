/*
 * Runs a settings screen: a header showing either the logged-in user's avatar and nickname or a
 * generated guest name, plus a list of feature rows, each with a switch backed by a stored
 * preference flag. initData sets the background, obtains PayViewModel, wires the VIP observer and
 * header clicks, fills the header, then builds the list. Building the list also creates the
 * adapter and the float-window listener. Switch taps and row taps both record selectedPosition;
 * after a pause, onResume re-reads that one row's flag from storage. EventBus messages refresh the
 * header, VIP state and background, and float-window changes are broadcast as CHANGE_FLOAT_SETTING
 * events.
 */
package com.ixledex.battery.mvvm.find;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.FindModel;
import com.ixledex.battery.bean.LoginBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.databinding.FragmentFiindLayoutBinding;
import com.ixledex.battery.frozen.policy.AppManagerActivity;
import com.ixledex.battery.mvp.activity.MineActivity;
import com.ixledex.battery.mvvm.anim.ChargeAnimSettingActivity;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.mvvm.floatset.FloatSettingActivity;
import com.ixledex.battery.mvvm.island.IsLandPermissionActivity;
import com.ixledex.battery.mvvm.island.IsLandSetActivity;
import com.ixledex.battery.mvvm.login.LoginActivity;
import com.ixledex.battery.mvvm.music.MusicSettingActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.mvvm.pay.PayViewModel;
import com.ixledex.battery.mvvm.screen.ScreenSettingActivity;
import com.ixledex.battery.mvvm.tts.TtsSettingActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.widget.floatwindow.FloatActivity;
import com.github.iielse.switchbutton.SwitchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.RequestOptions;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.MusicSettingUtils;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.f4;
import rikka.shizuku.in;
import rikka.shizuku.LoginManager;
import rikka.shizuku.SharedPrefsHelper;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.FloatWindowController;
import rikka.shizuku.nh2;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.pv0;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import rikka.shizuku.FloatPermissionListener;
import rikka.shizuku.vt0;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.xl1;
import rikka.shizuku.TagWindowManager;

@UserEvent
public class FindFragment extends BaseFragment<FragmentFiindLayoutBinding> {
    /**
     * Created in initFindItems, so it is null until initData has run.
     */
    private FindAdapter adapter;
    private PayViewModel payViewModel;
    /**
     * Index of the row last touched, by its switch or by a row tap; onResume reads it back.
     */
    private int selectedPosition;
    /**
     * Set by onPause and cleared at the end of onResume, so the refresh in onResume runs only when
     * the fragment comes back from a pause.
     */
    private boolean paused;
    /**
     * Which rows exist depends on VIP and platform checks, so positions shift; the code looks rows
     * up by title rather than by fixed index.
     */
    private List<FindModel> findModels = new ArrayList<>();
    /**
     * Assigned in setupFloatWindowListener, which initFindItems calls last; the float switch case
     * depends on it.
     */
    private FloatWindowController floatWindowManager;
    public static FindFragment newInstance() {
        return new FindFragment();
    }

    /**
     * A null info changes nothing, leaving the header as it was. Otherwise the guest block is
     * hidden and the avatar is loaded with a circle crop.
     */
    private void updateLoginInfo(LoginBean info) {
        if (info != null) {
            binding.linearBottom.setVisibility(View.GONE);
            binding.linearTop.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(info.getUser().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.imageIcon);
            binding.textSubtitle.setText(info.getUser().getUser_nickname());
        }
    }

    /**
     * Mirror of updateLoginInfo: shows the guest block, hides the profile block and fills in the
     * guest name.
     */
    private void showTouristInfo() {
        binding.linearBottom.setVisibility(View.VISIBLE);
        binding.linearTop.setVisibility(View.GONE);
        generateTouristName();
    }

    private void generateTouristName() {
        String name = SharedPrefsHelper.getString("tourist_name");
        // A stored name is reused as is, and a new one is generated only when CollectionUtils.isNotEmpty rejects it.
        if (CollectionUtils.isNotEmpty(name)){
            binding.textTitle.setText(name);
        }else {
            // Builds nine random lowercase letters. Math.random() * 26 lies in [0, 26) and the
            // cast floors it, e.g. 0.999 * 26 = 25.97 gives 25, 'z'. The result is stored before
            // it is shown, so later calls reuse the same name.
            StringBuilder code = new StringBuilder();
            String chars = "abcdefghijklmnopqrstuvwxyz";
            for (int i = 0; i < 9; i++) {
                code.append(chars.charAt((int) (Math.random() * chars.length())));
            }
            SharedPrefsHelper.put("tourist_name","游客"+code.toString());
            binding.textTitle.setText("游客"+code.toString());
        }
    }

    /**
     * Called once from initData before refreshVipInfo, so the first VIP result reaches this
     * observer.
     */
    private void bindEvents() {
        payViewModel.vipInfo.observeChecked(this, new pv0<VipInfo>() {
            @Override
            public void onNext(VipInfo info) {
                if (info.isMember()){
                    binding.imageTop.setImageResource(R.drawable.shape_vip_center_member_bg);
                }else {
                    binding.imageTop.setImageResource(R.drawable.shape_vip_center_no_mem_bg);
                }
                // The member time is handed to LoginManager on every update, whether or not the
                // user is a member.
                LoginManager.updateMemTime(info.getMem_time());
            }
        });
        binding.linearBottom.setOnClickListener(view->startActivity(LoginActivity.class));
        binding.linearTop.setOnClickListener(view->startActivity(MineActivity.class));
    }

    /**
     * Rows are added in a fixed order, each starting from its stored flag. The order is energy
     * saving (conditional), prompt sound, charge animation, charge screen saver, island
     * (conditional), voice broadcast, float window. The adapter is then created, bound and given
     * its listeners.
     */
    private void initFindItems() {
        // The energy-saving item is listed only when f4.a() or LoginManager.isVip() is true.
        if (f4.a()|| LoginManager.isVip()) {
            findModels.add(new FindModel("智能省电", R.drawable.ic_energy_saving, getString(R.string.ener_description),
                    PrefsHelper.getInstance().getBoolean("policy_setting",false)));
        }
        findModels.add(new FindModel("提示音设置", R.drawable.ic_prompt, getString(R.string.prompt_description),
                MusicSettingUtils.isMusicSettingEnabled()));
        findModels.add(new FindModel("充电动画", R.drawable.ic_dynamic, getString(R.string.power_anim),
                PrefsHelper.getInstance().getBoolean("charge_anim",false)));
        findModels.add(new FindModel("充电屏保", R.drawable.ic_protection, getString(R.string.power_screen),
                PrefsHelper.getInstance().getBoolean("screen_tag",false)));
        // The island item is hidden only when in.f() returns "huawei" and both f4.a() and LoginManager.isVip()
        // are false. In every other case it is shown.
        boolean supportIsland = !("huawei".equals(in.f()) && !f4.a() && !LoginManager.isVip());
        if (supportIsland) {
            // If vt0.a(context) is false, the stored island flag is forced to false before the row
            // is added switched off. The list then cannot start with the row on.
            if (vt0.a(context)){
                findModels.add(new FindModel("灵动通知", R.drawable.ic_notice, getString(R.string.is_land_description),
                        PrefsHelper.getInstance().getBoolean("island_setting",false)));
            }else {
                PrefsHelper.getInstance().putBoolean("island_setting",false);
                findModels.add(new FindModel("灵动通知", R.drawable.ic_notice, getString(R.string.is_land_description),
                        false));
            }
        }
        findModels.add(new FindModel("语音播报", R.drawable.ic_voice, getString(R.string.voice_description),
                PrefsHelper.getInstance().getBoolean("tts_setting",false)));
        findModels.add(new FindModel("悬浮窗", R.drawable.ic_float, getString(R.string.float_description),
                PrefsHelper.getInstance().getBoolean("openFloat",false)));
        adapter = new FindAdapter(findModels, new FindAdapter.SwitchListener() {
            @Override
            public void onSwitchClick(String title, int position, SwitchView view, boolean open) {
                // Recorded before any branch, so onResume refreshes this row even when a dialog or
                // permission screen takes the user away.
                selectedPosition = position;
                switch (title){
                    case "智能省电":
                        // A non-VIP user turning the switch on gets a dialog offering the member
                        // pay screen. The switch is flipped back and the flag is not written.
                        // Turning it off still writes false.
                        if(!LoginManager.isVip()){
                            if (open){
                                DialogHelper.showConfirmDialog(context,"智能省电为会员专享功能,是否前往开通会员?",(dialog, main)->openMemberPay(dialog,main),null);
                                view.setOpened(false);
                            }else {
                                PrefsHelper.getInstance().putBoolean("policy_setting",false);
                            }
                        }else {
                            PrefsHelper.getInstance().putBoolean("policy_setting",open);
                        }

                        break;
                    case "提示音设置":
                        // The flag is written for both on and off.
                        PrefsHelper.getInstance().putBoolean("music_setting",open);
                        String json = PrefsHelper.getInstance().getString("charge_music_data", null);
                        // If no saved music data exists yet, MusicSettingUtils.initDefaultMusic() is called after the flag is
                        // stored.
                        if (json==null){
                            MusicSettingUtils.initDefaultMusic();
                        }
                        break;
                    case "充电动画":
                        if (open){
                            // With xl1.a(context) true the flag is written at once. Otherwise a
                            // permission request starts and the switch stays on meanwhile.
                            // onSuccess writes the flag; onFail turns the switch and this row's
                            // model back off and shows a toast.
                            if (xl1.a(context)){
                                PrefsHelper.getInstance().putBoolean("charge_anim",true);
                            }else {
                                FloatActivity.requestFloatPermission(context, new FloatPermissionListener() {
                                    @Override
                                    public void onFail() {
                                        view.setOpened(false);
                                        findModels.get(position).setOpen(false);
                                        App.showToastAsync("请打开悬浮窗权限");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        PrefsHelper.getInstance().putBoolean("charge_anim",true);
                                    }
                                });
                            }
                        }else {
                            PrefsHelper.getInstance().putBoolean("charge_anim",false);
                        }
                        break;
                    case "充电屏保":
                        PrefsHelper.getInstance().putBoolean("screen_tag",open);
                        break;
                    case "灵动通知":
                        if (open){
                            if (vt0.a(context)){
                                PrefsHelper.getInstance().putBoolean("island_setting",true);
                            }else {
                                // Without vt0.a(context) the switch is turned off at once and the
                                // flag is left unchanged. The dialog can open
                                // IsLandPermissionActivity, and onResume later re-reads
                                // island_setting for this row.
                                view.setOpened(false);
                                DialogHelper.showConfirmDialog(context, "使用灵动通知需要开启无障碍权限,是否前往开启?", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(IsLandPermissionActivity.class);
                                    }
                                }, null);
                            }
                        }else {
                            PrefsHelper.getInstance().putBoolean("island_setting",false);
                        }
                        break;
                    case "语音播报":
                        PrefsHelper.getInstance().putBoolean("tts_setting",open);
                        break;
                    case "悬浮窗":
                        if(open){
                            // Opening does not write "openFloat" here. That is left to
                            // floatWindowManager.reopenFloatWindow(), and onResume re-reads the stored value.
                            floatWindowManager.reopenFloatWindow();
                        }else {
                            PrefsHelper.getInstance().putBoolean("openFloat",false);
                            if (TagWindowManager.get("circle_tag")!=null){
                                TagWindowManager.get("circle_tag").hide();
                            }
                            if (TagWindowManager.get("detail_tag")!=null){
                                TagWindowManager.get("detail_tag").hide();
                            }
                        }
                        // Posted for both directions: arg1 is 1 when the float window was switched
                        // off and 0 when switched on. The content names this fragment as the
                        // sender.
                        MessageEvent event = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
                        event.setArg1(!open?1:0);
                        event.setContent("FindFragment");
                        EventBus.getDefault().post(event);
                        break;
                }
                // The row's model follows what its switch shows, so a later rebind keeps it.
                findModels.get(position).setOpen(view.isOpened());
            }

            private void openMemberPay(DialogInterface dialog, int which) {
                MemberPayActivity.start(context);
            }

        });
        adapter.bindToRecyclerView(binding.recyclerList);
        // A row tap, unlike a switch tap, only opens that feature's settings screen. It still
        // records selectedPosition so the row is refreshed from storage when the user returns.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindModel model = findModels.get(position);
                selectedPosition = position;
                switch (model.getTitle()){
                    case "智能省电":
                        startActivity(AppManagerActivity.class);
                        break;
                    case "提示音设置":
                        startActivity(MusicSettingActivity.class);
                        break;
                    case "充电动画":
                        startActivity(ChargeAnimSettingActivity.class);
                        break;
                    case "充电屏保":
                        startActivity(ScreenSettingActivity.class);
                        break;
                    case "灵动通知":
                        startActivity(IsLandSetActivity.class);
                        break;
                    case "语音播报":
                        startActivity(TtsSettingActivity.class);
                        break;
                    case "悬浮窗":
                        startActivity(FloatSettingActivity.class);
                        break;
                }
            }
        });
        setupFloatWindowListener();
    }

    private void setupFloatWindowListener() {
        floatWindowManager = FloatWindowController.getInstance(context);
        // Both callbacks do the same work. If the fragment is still attached, they mark the float
        // row off and redraw the list. They always post CHANGE_FLOAT_SETTING with arg1 = 1, even
        // when detached.
        floatWindowManager.setOnFloatWindowListener(new FloatWindowController.FloatWindowListener() {
            @Override
            public void onWindowDismissed() {
                if (!isDetached()){
                    setItemOpen("悬浮窗", false);
                    adapter.notifyDataSetChanged();
                }
                MessageEvent event = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
                event.setArg1(1);
                event.setContent("FindFragment");
                EventBus.getDefault().post(event);
            }
            @Override
            public void onClosedBySwitch() {
                if (!isDetached()) {
                    setItemOpen("悬浮窗", false);
                    adapter.notifyDataSetChanged();
                }
                MessageEvent event = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
                event.setArg1(1);
                event.setContent("FindFragment");
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Called from initData and again on MAIN_COLOR_CHANGE, so a theme switch recolors the frame
     * without rebuilding the screen.
     */
    private void updateThemeBackground() {
        // When ThemeHelper.isNightMode() is true a fixed gray background is used. Otherwise the color comes from
        // nh2.c for the current theme.
        if (ThemeHelper.isNightMode()){
            binding.frameLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.gray_bg));
        }else {
            binding.frameLayout.setBackgroundColor(nh2.c(context, R.color.bgColorMe));
        }
    }
    /**
     * Changes only the first row whose title matches and then stops. An unknown title leaves every
     * row unchanged. The caller must notify the adapter itself.
     */
    private void setItemOpen(String type,boolean open) {
        for (FindModel model : findModels) {
            if (CollectionUtils.isEqual(model.getTitle(), type)) {
                model.setOpen(open);
                break;
            }
        }
    }
    /**
     * Delivered on the main thread, so views can be touched directly. Types not listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {
        int type = event.getType();
        switch (type){
            case MessageEvent.LOGIN_SUCCESS:
                // The stored bean is read rather than carried in the event. The header is only
                // updated when it exists, while the VIP refresh runs either way. The feature list
                // is not rebuilt here, so VIP-gated rows stay as they were first built.
                LoginBean loginInfo = LoginManager.getLoginBean();
                if (loginInfo!=null){
                    updateLoginInfo(loginInfo);
                }
                payViewModel.refreshVipInfo();
                break;
            case MessageEvent.LOGIN_OUT:
                // Reuses the stored guest name if one was generated earlier.
                showTouristInfo();
                break;
            case MessageEvent.MAIN_COLOR_CHANGE:
                updateThemeBackground();
                break;
            case MessageEvent.PAY_CALLBACK_SUCCESS:
                payViewModel.refreshVipInfo();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fiind_layout;
    }

    @Override
    public void initData() {
        //初始化当前主题的背景
        updateThemeBackground();
        // The view model must exist before bindEvents, which observes it. The header is filled
        // before the list, and the list is built last.
        payViewModel = obtainViewModel(PayViewModel.class);
        bindEvents();
        boolean loggedIn = LoginManager.isLoggedIn();
        if (loggedIn){
            payViewModel.refreshVipInfo();
            //更新登录信息
            updateLoginInfo(LoginManager.getLoginBean());
        }else {
            showTouristInfo();
        }
        //初始化设置选项
        initFindItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            // The selected item is re-read from storage after returning from a sub-activity,
            // because a settings screen or permission flow may have changed its persisted flag.
            // The other rows' models already follow their switches. The list always holds at
            // least five items, so the default index 0 is valid. Skipping the refresh on the
            // first resume avoids a redundant rebind.
            FindModel selectedItem = findModels.get(selectedPosition);
            // Starts from the row's current state, so a title that matches no case keeps its
            // value.
            boolean isChecked = selectedItem.isOpen();
            switch (selectedItem.getTitle()){
                case "智能省电":
                    isChecked = PrefsHelper.getInstance().getBoolean("policy_setting",false);
                    break;
                case "提示音设置":
                    isChecked = MusicSettingUtils.isMusicSettingEnabled();
                    break;
                case "充电动画":
                    isChecked = PrefsHelper.getInstance().getBoolean("charge_anim",false);
                    break;
                case "充电屏保":
                    isChecked = PrefsHelper.getInstance().getBoolean("screen_tag",false);
                    break;
                case "灵动通知":
                    isChecked = PrefsHelper.getInstance().getBoolean("island_setting",false);
                    break;
                case "语音播报":
                    isChecked = PrefsHelper.getInstance().getBoolean("tts_setting",false);
                    break;
                case "悬浮窗":
                    isChecked = PrefsHelper.getInstance().getBoolean("openFloat",false);
                    break;
            }
            selectedItem.setOpen(isChecked);
            // Redraws the whole list even though only one row's model changed.
            adapter.notifyDataSetChanged();
        }
        // Cleared even when no refresh ran, so only a resume that follows a pause triggers the
        // reload.
        paused = false;
    }
}
