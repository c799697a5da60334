/*
 * Membership purchase screen that shows the plan list, a fixed grid of benefits and the user's
 * current membership status. Checking a plan stores its price and id. The pay button checks the
 * agreement box and the selected plan, then opens a pay-type popup whose choice goes to the view
 * model. When payInfo arrives, its order number is kept and its info is handed to payHelper. The
 * success callback registered on payHelper, requestPayment, checks that order and then reloads
 * membership. A PAY_SUCCESS EventBus event also reloads it, and refreshVipInfo posts
 * PAY_CALLBACK_SUCCESS once the user is a member.
 */
package com.ixledex.battery.mvvm.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.IconBean;
import com.ixledex.battery.bean.LoginBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.PayInfoBean;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.bean.VipType;
import com.ixledex.battery.databinding.ActivityMemberpayLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.login.LoginActivity;
import com.ixledex.battery.mvvm.pay.pop.PaySelectPopWindow;
import com.ixledex.battery.mvvm.web.WebViewActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.widget.check.BaseCheckAdapter;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.cc;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.LoginManager;
import rikka.shizuku.p5;
import rikka.shizuku.pv0;
import rikka.shizuku.CollectionUtils;

@UserEvent
public class MemberPayActivity extends BaseActivity<ActivityMemberpayLayoutBinding> {
    /**
     * A user who is not logged in is sent to LoginActivity instead, so this screen always opens
     * with a login present.
     */
    public static void start(Context context) {
        if (!LoginManager.isLoggedIn()) {
            App.showToastAsync("请先登录");
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        context.startActivity(new Intent(context, MemberPayActivity.class));
    }

    private PayViewModel viewModel;
    private List<VipType> vipTypes = new ArrayList<>();
    private VipTypeAdapter vipAdapter;
    /**
     * Stays null until a plan is checked; the pay button refuses to continue while it is empty.
     */
    private String selectedVipId = null;
    private p5 payHelper;
    private String orderNo;
    private PaySelectPopWindow payPopWindow;
    /**
     * The checked plan's price string, passed with selectedVipId to every payment route.
     */
    private String price = null;

    /**
     * Delivered on the main thread; only PAY_SUCCESS events are handled, and any arg1 other than
     * 200 shows the failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getType() != MessageEvent.PAY_SUCCESS) return;
        // Closes the loading dialog opened by the WeChat route in onPayTypeSelected.
        DialogHelper.dismissLoading();
        if (event.getArg1() == 200) {
            refreshVipInfo();
        } else {
            App.showToastAsync("支付失败");
        }
    }

    // 初始化相关
    @Override
    public void initView() {
        viewModel = getViewModel(PayViewModel.class);
        // 数据绑定
        binding.setActivity(this);
        LoginBean responseBean = LoginManager.getLoginBean();
        if (responseBean != null) {
            binding.setUser(responseBean.getUser());
        }
        // payHelper and the popup are created before setupViews and observeViewModel, so payments
        // and observer callbacks always find them set.
        cc.l(this);
        payHelper = new p5(this);
        payHelper.onSuccess(this::requestPayment);
        payPopWindow = new PaySelectPopWindow(context);
        payPopWindow.setListener(this::onPayTypeSelected);

        setupViews();
        observeViewModel();
        viewModel.loadVipTypes();
        viewModel.refreshVipInfo();
    }

    private List<IconBean> iconList = new ArrayList<>();

    private static class VipTypeAdapter extends BaseCheckAdapter<VipType> {

        public VipTypeAdapter(@Nullable List<VipType> data) {
            super(R.layout.adapter_member_layout, data);
        }

        @Override
        protected void bindContent(BaseViewHolder helper, VipType item) {
            TextView textView = helper.getView(R.id.textView_original_price);
            // setFlags replaces all paint flags with strike-through only, rather than adding it to
            // the existing ones.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText("原价\u00a5" + item.getOriginal_price());
            // A time_length of 9999 shows the permanent label; otherwise the number of days is
            // shown. The price is parsed as a Float and formatted with the default locale, so
            // "12.50" shows as "12.5", and a non-numeric price throws NumberFormatException.
            helper.setText(R.id.textView_time_length, item.getTime_length() == 9999 ? "永久"
                            : item.getTime_length() + "天")
                    .setText(R.id.textView_price, NumberFormat.getInstance().format(Float.valueOf(item.getPrice())));
        }

        @Override
        protected void bindCheckedState(BaseViewHolder helper, VipType item) {
            helper.setBackgroundRes(R.id.relativeLayout_item, R.drawable.shape_crop_color_bg);
        }

        @Override
        protected void bindUncheckedState(BaseViewHolder helper, VipType item) {
            helper.setBackgroundRes(R.id.relativeLayout_item, R.drawable.shape_rectangle_theme_border_bg);
        }
    }

    private void setupViews() {
        vipAdapter = new VipTypeAdapter(vipTypes);
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        vipAdapter.bindToRecyclerView(binding.secondRecyclerView);
        vipAdapter.disableChangeAnimations();
        vipAdapter.setOnCheckListener(new BaseCheckAdapter.OnCheckListener<VipType>() {
            @Override
            public void onCheckChanged(boolean isChecked, VipType item) {
                // isChecked is not read, so every call records this item's price and id and
                // updates the button text.
                price = item.getPrice();
                selectedVipId = String.valueOf(item.getId());
                // 格式化text
                Format format = NumberFormat.getInstance();
                binding.vipButton.setText("立即支付" + format.format(Float.valueOf(item.getPrice())) + "元");
            }
        });

        // Builds three fixed benefit entries once; setupViews is only called from initView.
        for (int i = 0; i < 3; i++) {
            IconBean iconBean = new IconBean();
            switch (i) {
                case 0:
                    // 没有广告
                    iconBean.setIcon(R.drawable.ic_vip_no_ad);
                    iconBean.setName("无广告");
                    break;
                case 1:
                    // 无使用限制
                    iconBean.setIcon(R.drawable.ic_vip_function);
                    iconBean.setName("无使用限制");
                    break;
                case 2:
                    // 全部免费
                    iconBean.setIcon(R.drawable.ic_vip_free);
                    iconBean.setName("全部免费");
                    break;
            }
            iconList.add(iconBean);
        }
        binding.firstRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        BaseQuickAdapter adapter = new BaseQuickAdapter<IconBean, BaseViewHolder>(R.layout.adapter_icon_layout, iconList) {
            @Override
            protected void convert(BaseViewHolder helper, IconBean item) {
                helper.setText(R.id.textView_title, item.getName())
                        .setImageResource(R.id.imageView, item.getIcon());
            }
        };
        binding.firstRecyclerView.setAdapter(adapter);
    }

    private void observeViewModel() {
        viewModel.payInfo.observeChecked(this, new pv0<PayInfoBean>() {
            @Override
            public void onNext(PayInfoBean payInfoBean) {
                // orderNo is stored before the info is handed on, so requestPayment checks the
                // order that was just created.
                orderNo = payInfoBean.getOrderNo();
                payHelper.e(payInfoBean.getInfo());
            }
        });
        viewModel.vipInfo.observeChecked(this, new pv0<VipInfo>() {
            @Override
            public void onNext(VipInfo vipInfo) {
                // The same display rules are repeated in refreshVipInfo, which runs after a
                // payment.
                if (vipInfo.isMember()) {
                    if (vipInfo.getMem_level() == 8) {   // 永久会员
                        binding.secondTextView.setText("到期时间:永久会员");
                    } else {
                        binding.secondTextView.setText("到期时间:" + vipInfo.getMem_time());
                    }
                    binding.backIconView.setImageResource(R.drawable.ic_vip_back);
                } else {
                    binding.secondTextView.setText("暂未开通会员");
                    binding.backIconView.setImageResource(R.drawable.ic_un_vip_back);
                }
            }
        });
        viewModel.vipTypes.observeChecked(this, new pv0<List<VipType>>() {
            @Override
            public void onNext(List<VipType> list) {
                // Refilled in place because vipAdapter was built on this list instance.
                vipTypes.clear();
                vipTypes.addAll(list);
                vipAdapter.notifyDataSetChanged();
            }
        });
    }

    private void onPayTypeSelected(int payId) {
        // Pay id 1 is the WeChat route (PaySelectPopWindow: 0 Alipay, 1 WeChat), which shows a
        // progress dialog. Any other id goes through the generic payment result path.
        if (payId == 1) {
            DialogHelper.showLoading(context, "支付中");
            viewModel.payWithWeChat(context, selectedVipId, price);
            return;
        }
        viewModel.onPayResult(selectedVipId, price);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_button:
                // The agreement check comes before the plan check, so an unticked box is reported
                // first.
                if (!binding.agreeCheckBox.isChecked()) {
                    App.showToastAsync("请阅读并同意会员服务协议");
                    return;
                }
                if (CollectionUtils.isEmpty(selectedVipId)) {
                    App.showToastAsync("请选择套餐");
                    return;
                }
                // The popup reports the chosen pay type back through onPayTypeSelected.
                payPopWindow.showPopupWindow();
                break;
            case R.id.text_view_option:
                openActivity(PayListActivity.class);
                break;
            case R.id.second_text_view:
                WebViewActivity.openUrl(context, "https://pay.example/vip/vip_battery.html");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memberpay_layout;
    }

    /**
     * statusCode is not read; membership is reloaded anyway, and that result decides which status
     * is shown.
     */
    private void onPaymentResult(Integer statusCode) {
        refreshVipInfo();
    }

    /**
     * Uses the orderNo from the latest payInfo; before any payInfo arrives it is null.
     */
    private void requestPayment() {
        viewModel.checkOrderStatus(orderNo, this::onPaymentResult);
    }

    /**
     * Unlike the vipInfo observer, this shows the success toast and posts PAY_CALLBACK_SUCCESS
     * whenever the loaded info says member, even if the user already was one; a non-member gets no
     * failure toast here.
     */
    private void refreshVipInfo() {
        viewModel.loadVipInfo(new pv0<VipInfo>() {
            @Override
            public void onNext(VipInfo vipInfo) {
                if (vipInfo.isMember()) {
                    App.showToastAsync("支付成功");
                    MessageEvent.post(MessageEvent.PAY_CALLBACK_SUCCESS);
                    if (vipInfo.getMem_level() == 8) {   // 永久会员
                        binding.secondTextView.setText("到期时间:永久会员");
                    } else {
                        binding.secondTextView.setText("到期时间:" + vipInfo.getMem_time());
                    }
                    binding.backIconView.setImageResource(R.drawable.ic_vip_back);
                } else {
                    binding.backIconView.setImageResource(R.drawable.ic_un_vip_back);
                    binding.secondTextView.setText("暂未开通会员");
                }
            }
        });
    }
}
