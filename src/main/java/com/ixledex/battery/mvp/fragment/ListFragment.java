/*
 * Shows one tab of a device charging ranking fetched from the server. newInstance stores the tab
 * index in the arguments; initData reads it, builds the list adapter and calls loadRankings. Tab 0
 * requests the wired ranking and any other index requests the wireless one. The JSON reply is
 * parsed into rankings, each entry gets a derived wattage, and the adapter redraws. Tapping a row
 * opens ContentActivity with that entry's id.
 */
package com.ixledex.battery.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.RankingBean;
import com.ixledex.battery.databinding.ListFragmentLayoutBinding;
import com.ixledex.battery.mvp.activity.ContentActivity;
import com.ixledex.battery.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import com.google.gson.reflect.TypeToken;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.CommonParams;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import rikka.shizuku.ToastUtils;
import rikka.shizuku.RequestManager;
import rikka.shizuku.RequestCallback;

public class ListFragment extends BaseFragment<ListFragmentLayoutBinding> {

    private RequestManager requestManager = new RequestManager();
    private List<RankingBean> rankings = new ArrayList<>();
    private BaseQuickAdapter<RankingBean, BaseViewHolder> adapter;
    /**
     * 0 selects the wired ranking; any other value selects the wireless one.
     */
    private int tabIndex;


    @Override
    public int getLayoutId() {
        return R.layout.list_fragment_layout;
    }

    /**
     * The indicator started by DialogHelper.showLoading is closed by DialogHelper.dismissLoading in both the success and error callbacks.
     */
    private void loadRankings() {
        DialogHelper.showLoading(context);
        Map<String, Object> params = CommonParams.build();
        Observable call;
        if (tabIndex == 0) {
            call = requestManager.getApi().getWiredRanking(params);
        } else {
            call = requestManager.getApi().getWirelessRanking(params);
        }
        requestManager.request(call, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.dismissLoading();
                // An empty reply, or one Gson cannot parse, leaves the current rows unchanged.
                if (!TextUtils.isEmpty(result)) {
                    List<RankingBean> rankingBeanList;
                    try {
                        rankingBeanList = new Gson().fromJson(result,
                                new TypeToken<List<RankingBean>>() {
                                }.getType());
                    } catch (JsonParseException e) {
                        rankingBeanList = null;
                    }
                    if (rankingBeanList != null) {
                        // The list is cleared only after a successful parse, so a failed load
                        // keeps the old rows.
                        rankings.clear();
                        for (RankingBean rankingBean : rankingBeanList) {
                            // Wattage is chargeElectric / 1000 * 5, rounded, then doubled when
                            // is_double is 1. For example, 4000 gives 20 W, or 40 W when doubled.
                            double power = ChartUtils.round((rankingBean.getChargeElectric() / 1000f) * 5);

                            if (rankingBean.getIs_double() == 1) {
                                power *= 2;
                            }

                            rankingBean.setPower(power);

                            rankings.add(rankingBean);
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String reason) {
                DialogHelper.dismissLoading();

                ToastUtils.showToast(context, reason);
            }
        });
    }

    public static ListFragment newInstance(int index) {
        ListFragment fragment = new ListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        tabIndex = getArguments().getInt("index", 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new BaseQuickAdapter<RankingBean, BaseViewHolder>(R.layout.list_fragment_item_layout, rankings) {

            @Override
            protected void convert(BaseViewHolder helper, RankingBean item) {
                int adapterPosition = helper.getAdapterPosition();

                TextView tvSerial = helper.getView(R.id.tvSerial);
                ImageView ivForm = helper.getView(R.id.ivForm);

                tvSerial.setVisibility(View.GONE);
                ivForm.setVisibility(View.VISIBLE);

                // Positions 0 to 2 show a medal image. Later positions hide it and show the rank
                // number instead.
                switch (adapterPosition) {
                    case 0:
                        ivForm.setImageResource(R.mipmap.shouye_one);
                        break;
                    case 1:
                        ivForm.setImageResource(R.mipmap.shouye_two);
                        break;
                    case 2:
                        ivForm.setImageResource(R.mipmap.shouye_three);
                        break;
                    default:
                        tvSerial.setVisibility(View.VISIBLE);
                        ivForm.setVisibility(View.GONE);
                        break;
                }

                // The rank is 1-based, so position 4 shows 5. It is set even when the text is
                // hidden.
                tvSerial.setText(String.valueOf(adapterPosition + 1));

                // Without a market model, the name falls back to brand and model separated by a
                // tab.
                if (TextUtils.isEmpty(item.getMarket_model())) {
                    helper.setText(R.id.tvName, item.getDevice_brand() + "\t" + item.getDevice_model());
                } else {
                    helper.setText(R.id.tvName, item.getMarket_model());
                }

                // tvDouble is visible only for entries with is_double 1.
                helper.setText(R.id.tvPower, ChartUtils.formatNumber(item.getPower()) + "W")
                        .setGone(R.id.tvDouble, item.getIs_double() == 1);
            }
        };
        adapter.bindToRecyclerView(binding.recyclerView);
        View emptyView =
                LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        TextView tvContent = emptyView.findViewById(R.id.tvContent);
        tvContent.setText("暂无数据");
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ContentActivity.class);
                // rankings.get(position) matches the tapped row because the adapter was built on
                // this same list.
                intent.putExtra("id", rankings.get(position).getId());
                intent.putExtra("key_fragment", 17);
                startActivity(intent);
            }
        });

        loadRankings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any requests still held by requestManager when the fragment is destroyed.
        requestManager.cancelAll();
    }
}
