/*
 * Shows a popup menu of actions for one app in the policy lists. onViewCreated builds the menu
 * list and adapter, so setViewModel and setAppData must run after it and before any item is
 * clicked; setAppData fills the list from the app's data type and flags. A menu click dispatches
 * on the item id to PolicyViewModel, with ids 0, 2, 4 and 6 gated on membership. The static
 * appLiveData hands the chosen app to whatever observes it once PolicyActivity is started.
 */
package com.ixledex.battery.frozen.policy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppBean;
import com.ixledex.battery.bean.TextItemBean;
import com.ixledex.battery.databinding.PopwindowAppLayoutBinding;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import rikka.shizuku.co1;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.LoginManager;
import rikka.shizuku.ThemeHelper;

public class AppPopWindow extends BasePopupWindow {

    private List<TextItemBean> items;
    private BaseQuickAdapter<TextItemBean,BaseViewHolder>adapter;
    private PolicyViewModel viewModel;
    /**
     * Static, so every popup instance posts into the same holder; getAppLiveData exposes it to
     * readers outside this class.
     */
    private static final BaseLiveData<AppBean>appLiveData=new BaseLiveData<>();
    private AppBean app;
    /**
     * Row position of the app in the caller's list, passed back to standbyApp and freezeApp.
     */
    private int position;
    private PopwindowAppLayoutBinding binding;
    public AppPopWindow(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static BaseLiveData<AppBean> getAppLiveData() {
        return appLiveData;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // items and adapter are first created here; setAppData dereferences both, so calling it
        // earlier would throw NullPointerException.
        binding= PopwindowAppLayoutBinding.bind(contentView);
        items=new ArrayList<>();
        adapter=new BaseQuickAdapter<TextItemBean, BaseViewHolder>(R.layout.layout_menu_item_app,items) {
            @Override
            protected void convert(BaseViewHolder helper, TextItemBean item) {
                helper.setText(R.id.menu_title,item.getTitle())
                        .setText(R.id.menu_desc,item.getDesc());
            }
        };
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this::onMenuItemClick);
        ImageView iv= (ImageView) findViewById(R.id.arrow);
        // The arrow tint depends on ThemeHelper.isNightMode(): black when it is true, white otherwise.
        if (ThemeHelper.isNightMode()){
            iv.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        }else {
            iv.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position){
        // Without setAppData the app is null; the toast is shown and the popup stays open.
        if (app==null){
            App.showToastAsync("数据获取失败");
            return;
        }
        final TextItemBean textItemBean = items.get(position);
        switch (textItemBean.getId()){
            case 0:
                // Ids 0, 2, 4 and 6 require LoginManager.isVip(). If it fails, a dialog offers the membership
                // page and the popup stays open.
                if (!LoginManager.isVip()){
                    DialogHelper.showConfirmDialog(getContext(),
                            "该功能为会员专享功能,是否前往开通会员?",
                            this::onForceStopMemberPay,
                            null);
                    return;
                }
                // A stopped app returns early, skipping dismiss, so the popup stays open with
                // nothing done.
                if (!app.isAppRunning())return;
                viewModel.standbyApp(this.position,app);
                break;
            case 1:
                viewModel.unstandbyApp(this.position,app);
                break;
            case 2:
                if (!LoginManager.isVip()){
                    DialogHelper.showConfirmDialog(getContext(),
                            "该功能为会员专享功能,是否前往开通会员?",
                            this::onFreezeMemberPay,
                            null);
                    return;
                }
                viewModel.freezeApp(this.position,app);
                break;
            case 3:
                viewModel.unfreezeApp(app);
                break;
            case 4:
                if (!LoginManager.isVip()){
                    DialogHelper.showConfirmDialog(getContext(),
                            "该功能为会员专享功能,是否前往开通会员?",
                            this::onWhitelistMemberPay,
                            null);
                    return;
                }
                viewModel.addToManaged(app);
                App.showToastAsync("添加成功");
                break;
            case 5:
                viewModel.removeFromWhitelist(app);
                App.showToastAsync("移出成功");
                break;
            case 6:
                if (!LoginManager.isVip()){
                    DialogHelper.showConfirmDialog(getContext(),
                            "该功能为会员专享功能,是否前往开通会员?",
                            this::onCustomPolicyMemberPay,
                            null);
                    return;
                }
                // postValue stores the app and dispatches to observers on the main thread, so an
                // observer attached after this still receives the latest value.
                Intent intent=new Intent(getContext(), PolicyActivity.class);
                getContext().startActivity(intent);
                appLiveData.postValue(app);
                break;
        }
        // Only cases that break, or an id outside 0 to 6, reach dismiss; the membership and
        // running checks return first and leave the popup open.
        dismiss();
    }

    /**
     * 会员点击强制停止
     *
     */
    private void onForceStopMemberPay(DialogInterface dialog,int which){
        // All four membership handlers ignore the dialog and button index and open the membership
        // page; they are passed as the confirm action, with no cancel action.
        MemberPayActivity.start(getContext());
    }

    /**
     * 会员点击冻结
     *
     */
    private void onFreezeMemberPay(DialogInterface dialog,int which){
        MemberPayActivity.start(getContext());
    }

    /**
     * 会员点击加入智能省电列表
     *
     */
    private void onWhitelistMemberPay(DialogInterface dialog,int which){
        MemberPayActivity.start(getContext());
    }

    /**
     * 会员点击自定义省电策略
     *
     */
    private void onCustomPolicyMemberPay(DialogInterface dialog,int which){
        MemberPayActivity.start(getContext());
    }


    public void setAppData(AppBean appBean, int position) {
        this.app=appBean;
        // The list is cleared and position replaced on each call, so one popup can be reused for
        // different rows.
        items.clear();
        this.position=position;
        final co1 co = co1.b();
        List<TextItemBean>temp=new ArrayList<>();
        // For dataType 0, e.g. a running app that is not standby, not force-whitelisted and for
        // which co.j returns false, the menu is ids 0, 2, 4 and 6 in that order.
        if (appBean.getDataType()==0){
            if (appBean.isAppRunning()&&!appBean.isForcesWhiteEnable()){
                temp.add(new TextItemBean(0,"强力禁止","将应用强行停止并使其进入Standby模式"));
            }
            if (appBean.isStandby()){
                temp.add(new TextItemBean(1,"解除App Standby模式","解除App Standby模式后应用即可在后台不受限运行"));
            }
            if (appBean.getDataType()==3){
                temp.add(new TextItemBean(3,"解除冻结App","解除冻结后的App将会显示在桌面并能正常使用"));
            }else {
                // The freeze item, id 2, appears only when co.j returns false for the package
                // name.
                if (!co.j(appBean.getPackageName())){
                    temp.add(new TextItemBean(2,"冻结App","被冻结的App将不会显示在桌面或者无法启动"));
                }
                if (!appBean.isForcesWhiteEnable()){
                    temp.add(new TextItemBean(4,"加入智能省电列表","加入后省电服务将智能监听app的后台行为"));
                    temp.add(new TextItemBean(6,"自定义省电策略","为此应用单独自定义省电行为策略"));
                }
            }
        }else if (appBean.getDataType()==3){
            // dataType 3 offers only unfreeze, id 3.
            temp.add(new TextItemBean(3,"解除冻结App","解除冻结后的App将会显示在桌面并能正常使用"));
        }else {
            // Any other dataType, such as 1 or 2, always offers removal, id 5; a force-whitelisted
            // app with co.j true gets only that item.
            if (!co.j(appBean.getPackageName())){
                temp.add(new TextItemBean(2,"冻结App","被冻结的App将不会显示在桌面或者无法启动"));
            }
            temp.add(new TextItemBean(5,"移出智能省电列表","移出后将不会自动监听应用后台行为,自定义策略也将失效"));
            if (!appBean.isForcesWhiteEnable()){
                temp.add(new TextItemBean(6,"自定义省电策略","为此应用单独自定义省电行为策略"));
            }
        }
        items.addAll(temp);
        // notifyDataSetChanged redraws all rows because the list is replaced wholesale.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popwindow_app_layout);

    }

    public void setViewModel(PolicyViewModel viewModel){
        // Must be set before a click reaches the standby, freeze or whitelist actions, which call
        // it directly.
        this.viewModel=viewModel;
    }
}
