/*
 * Fetches one ranking record by id and fills the charge detail view with the device name,
 * duration, level gained, average speed, current, estimated power and capacity. initData reads the
 * "id" argument stored by newInstance and passes it to loadChargeDetail. loadChargeDetail shows a
 * loading dialog, sends the request through the requestHelper field and fills the bindings in
 * onSuccess. onDestroy cancels requests on that same RequestManager, so every request must go
 * through it.
 */
package com.ixledex.battery.mvp.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.bean.RankingBean;
import com.ixledex.battery.databinding.RankChargeDetailFragmentLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseFragment;

import java.util.Map;

import rikka.shizuku.DialogHelper;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.nc2;
import rikka.shizuku.CommonParams;
import rikka.shizuku.RequestManager;
import rikka.shizuku.RequestCallback;

public class RankChargeDetailFragment extends BaseFragment<RankChargeDetailFragmentLayoutBinding> {

    private RequestManager requestHelper = new RequestManager();

    /**
     * Stores the id under "id", the key initData reads back, so both strings must stay identical.
     */
    public static RankChargeDetailFragment newInstance(String id) {
        RankChargeDetailFragment fragment = new RankChargeDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either falls back to brand and model joined
     * by a tab.
     */
    private String getDeviceName(RankingBean bean) {
        if (TextUtils.isEmpty(bean.getMarket_model())) {
            return bean.getDevice_brand() + "\t" + bean.getDevice_model();
        } else {
            return bean.getMarket_model();
        }
    }

    private void loadChargeDetail(String id) {
        DialogHelper.showLoading(context);

        Map<String, Object> map = CommonParams.build();
        map.put("id", id);
        requestHelper.request(requestHelper.getApi().getRankDetail(map), new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                DialogHelper.dismissLoading();
                // Null data or a null parse result leaves the views untouched; the loading dialog
                // is already dismissed either way.
                if (data != null) {
                    RankingBean bean = GsonUtils.fromJson(data, RankingBean.class);
                    if (bean != null) {
                        binding.tvDeviceName.setText(getDeviceName(bean));
                        // Charge time is treated as seconds throughout: 3725 / 60L truncates to 62
                        // minutes.
                        binding.tvChargeTime.setText(nc2.a("#6FC411", "充电时长:", bean.getChargeTime() / 60L + "", "分钟"));
                        binding.tvChargeLevel.setText(nc2.a("#6FC411", "充电电量:", bean.getChargeLevel() + "", "%"));

                        // Percent gained per hour: 50% over 1800 s gives 50 * 3600 / 1800 = 100
                        // %/h.
                        float s = bean.getChargeLevel() * 3600 / (float) bean.getChargeTime();

                        // The end level is start plus gain, e.g. 20 + 50 shown as 70%.
                        binding.tvChargeSpeed.setText("从" + bean.getStarChargeLevel() + "%充电到了" + (bean.getStarChargeLevel() + bean.getChargeLevel()) + "%" + "\n平均充电速度为:" + ChartUtils.round(s) + "%/小时");

                        float hours = bean.getChargeTime() / 3600f;
                        // Power assumes 5 V on the current in amps (2000 mA gives 10.0 W);
                        // capacity is current times hours (2000 mA over 0.5 h gives 1000 mAh).
                        double power = ChartUtils.round(5 * (bean.getChargeElectric() / 1000f));
                        double totalEnergy = ChartUtils.round(bean.getChargeElectric() * hours);

                        // For dual-cell devices, power and capacity are doubled after rounding,
                        // while the current keeps its raw mA value and gets a "x2" suffix.
                        if (bean.getIs_double() == 1) {
                            power *= 2;
                            totalEnergy *= 2;
                            binding.tvChargeCurrent.setText(nc2.a("#6FC411", "充电电流:", String.valueOf(bean.getChargeElectric()), "mA" + "\t\t\t" + 'x' + "2(" + "双电芯" + ')'));
                        } else {
                            binding.tvChargeCurrent.setText(nc2.a("#6FC411", "充电电流:", String.valueOf(bean.getChargeElectric()), "mA"));
                        }
                        binding.tvChargeCapacity.setText(nc2.a("#6FC411", "总充电容量: ", String.valueOf(totalEnergy), "mAh"));
                        binding.tvChargePower.setText(nc2.a("#6FC411", "充电功率: ", String.valueOf(power), "W"));
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only the server message is shown; the views keep their layout
                // defaults.
                DialogHelper.dismissLoading();
                App.showToastAsync(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131493178;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        String id = bundle.getString("id");
        loadChargeDetail(id);
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding requests so no callback writes to the binding after the fragment is
        // destroyed.
        super.onDestroy();
        if (requestHelper != null) {
            requestHelper.cancelAll();
        }
    }
}
