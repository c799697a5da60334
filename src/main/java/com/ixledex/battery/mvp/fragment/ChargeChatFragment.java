/*
 * Shows one battery chart picked by the index argument: 0 capacity, 1 power by level, 2 level by
 * minute, 3 temperature by level. With parentId 0 the chart is live: setup is followed by an
 * UPDATE_CHART_DATA post, and later LifeStickyEvent messages carry the points. Any other parentId
 * loads that id's stored ChargeElectric rows once. The share button captures the chart area, saves
 * the image to the media store and shares its Uri; where pd1.d() holds, it requests portrait first
 * and restores landscape on the next onResume.
 */
package com.ixledex.battery.mvp.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.LifeStickyEvent;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.ChartChatFragmentLayoutBinding;
import com.ixledex.battery.db.table.ChargeElectric;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.utils.anno.UserEvent;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.BatteryChartBuilder;
import rikka.shizuku.jr2;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.pd1;
import rikka.shizuku.v72;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.CollectionUtils;

@UserEvent
public class ChargeChatFragment extends BaseFragment<ChartChatFragmentLayoutBinding> {
    /**
     * Index argument, 0 to 3, which picks the chart that is set up and the data set that is drawn.
     */
    private int chartType;
    /**
     * Set in onDestroy so events delivered afterwards are ignored; reset in initData when the view
     * is built again.
     */
    private boolean destroyed = false;
    private BatteryDataRepository repository;
    private BatteryChartBuilder chartRenderer;
    /**
     * 0 selects live data from events; any other value is the id whose stored rows are loaded.
     */
    private long parentId = 0;

    public static ChargeChatFragment newInstance(int index, long parentId) {
        ChargeChatFragment fragment = new ChargeChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putLong("parentId", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    {
        repository = new BatteryDataRepository();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(LifeStickyEvent lifeStickyEvent) {
        if (destroyed) return;
        if (lifeStickyEvent.getType() == LifeStickyEvent.BATTERY_CAPACITY) {
            // Only a capacity event whose status is 1 refreshes the capacity chart.
            if (lifeStickyEvent.getStatue().getStatue() == 1) {
                if (chartRenderer != null) {
                    chartRenderer.refreshCapacityChart(binding.capacityChart);
                }
            }
        } else if (lifeStickyEvent.getType() == LifeStickyEvent.BATTERY_CHART_UPDATE) {
            if (chartRenderer != null) {
                // Live updates apply only when parentId is 0, so a page showing stored rows is not
                // overwritten; chartType 0 has no line data here and is skipped.
                if (parentId == 0) {
                    if (chartType == 1) {
                        chartRenderer.updateChargeData(binding.lineChart, lifeStickyEvent.getElectricData());
                    } else if (chartType == 2) {
                        chartRenderer.updateTimeData(binding.lineChart, lifeStickyEvent.getLevelData());
                    } else if (chartType == 3) {
                        chartRenderer.updateLevelData(binding.lineChart, lifeStickyEvent.getTempData());
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        // chartRenderer is created first because the switch below and later events use it; events
        // arriving before this find it null and are skipped.
        chartRenderer = new BatteryChartBuilder(context);
        destroyed = false;
        chartType = getArguments().getInt("index");
        parentId = getArguments().getLong("parentId");
        switch (chartType) {
            case 0:
                binding.titleText.setText("电池容量");
                binding.unitText.setText("估计容量(mAh)");
                binding.tipText.setText(getString(R.string.function_recommend));
                binding.capacityChart.setVisibility(View.VISIBLE);
                chartRenderer.setupCapacityChart(binding.capacityChart);
                break;
            case 1:
                binding.titleText.setText("功率/电量");
                binding.unitText.setText("功率(W)    ");
                binding.tipText.setText("您需要在充电时让本应用保持运行,才能获取数据");
                binding.lineChart.setVisibility(View.VISIBLE);
                chartRenderer.setupCurrentChart(binding.lineChart);
                break;
            case 2:
                binding.titleText.setText("电量/时间");
                binding.tipText.setText("您需要在充电时让本应用保持运行,才能获取数据");
                binding.lineChart.setVisibility(View.VISIBLE);
                chartRenderer.setupChargeChart(binding.lineChart);
                break;
            case 3:
                binding.titleText.setText("温度/电量");
                binding.tipText.setText("您需要在充电时让本应用保持运行,才能获取数据");
                binding.lineChart.setVisibility(View.VISIBLE);
                chartRenderer.setupTemperatureChart(binding.lineChart);
                break;
        }
        if (parentId == 0) {
            // Asks for live data 150 ms after setup; the replies arrive as LifeStickyEvent and
            // getMessage draws them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_CHART_DATA));
                }
            }, 150);
        } else {
            // Stored rows are read once here; with chartType 0 they are read, but none of the
            // three lists is drawn.
            List<ChargeElectric> list = repository.getChargeElectrics(parentId);
            List<com.github.mikephil.charting.data.Entry> chargeData = new ArrayList<>();
            List<com.github.mikephil.charting.data.Entry> currentData = new ArrayList<>();
            List<com.github.mikephil.charting.data.Entry> temperatureData = new ArrayList<>();
            for (ChargeElectric chargeElectric : list) {
                int min = chargeElectric.getMin();
                float level = chargeElectric.getLevel();
                double currentAmp = chargeElectric.getPower();
                float temp = chargeElectric.getTemp();
                // Each row can feed several lists: a row with min 12, level 45, power 0 and temp
                // 31.5 gives the point (12, 45) to chargeData and (45, 31.5) to temperatureData,
                // but no power point, since power is not above 0.
                if (min >= 0 && level > 0) {
                    chargeData.add(new Entry(min, level));
                }
                if (level > 0 && currentAmp > 0) {
                    currentData.add(new Entry(level, (float) currentAmp));
                }
                if (level > 0 && temp > 0) {
                    temperatureData.add(new Entry(level, temp));
                }
            }
            if (chartType == 1) {
                chartRenderer.updateChargeData(binding.lineChart, currentData);
            } else if (chartType == 2) {
                chartRenderer.updateTimeData(binding.lineChart, chargeData);
            } else if (chartType == 3) {
                chartRenderer.updateLevelData(binding.lineChart, temperatureData);
            }
        }
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden during the capture so it does not appear in the image, then
                // shown again.
                binding.shareButton.setVisibility(View.GONE);
                Bitmap viewBitmap = jr2.c(binding.captureLayout);
                binding.shareButton.setVisibility(View.VISIBLE);
                Bitmap processed = jr2.a(viewBitmap, AppUtils.getAppName(), 50, Color.RED, true);
                if (pd1.d()) {
                    // After portrait is requested, saving and sharing wait 500 ms, and the static
                    // flag is set so the next onResume switches back to landscape.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setLandscapeRequested(true);
                            if (processed != null) {
                                // insertImage returns null when the save fails; only a string that
                                // CollectionUtils.isNotEmpty accepts is parsed and shared.
                                final String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), processed, "title", "description");
                                if (CollectionUtils.isNotEmpty(url)) {
                                    v72.b(context, Uri.parse(url));
                                }
                            }
                        }
                    }, 500);

                } else {
                    if (processed != null) {
                        final String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), processed, "title", "description");

                        if (CollectionUtils.isNotEmpty(url)) {
                            v72.b(context, Uri.parse(url));
                        }
                    }

                }
            }
        });

        binding.backButton.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy so no event is handled once teardown begins.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before rotating, so landscape is requested once per share.
        if (pd1.d() && landscapeRequested) {
            landscapeRequested = false;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Static, so all instances share the flag: it is set by the runnable posted from any share and
     * consumed by whichever instance resumes next while pd1.d() holds.
     */
    private static boolean landscapeRequested;

    private void onBackClick(View view) {
        // Back closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    static void setLandscapeRequested(boolean requested) {
        ChargeChatFragment.landscapeRequested = requested;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chart_chat_fragment_layout;
    }
}
