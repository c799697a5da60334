/*
 * Shows the details of one Electric record, chosen by the "id" intent extra, as a charge or
 * discharge summary. A charge record also gets a line chart built from its LevelBean rows. The
 * share button hides the top bar and itself, draws the whole scroll content into a bitmap, stores
 * it through MediaStore and hands the resulting Uri to v72.b. loadAdConfig runs at the end of
 * initView.
 */
package com.ixledex.battery.mvp.activity;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.ad.AdProviderType;
import com.ixledex.battery.bean.BaseConfig;
import com.ixledex.battery.databinding.ActivityBatteryDetailLayoutBinding;
import com.ixledex.battery.db.table.Electric;
import com.ixledex.battery.db.table.LevelBean;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.dp;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.f4;
import rikka.shizuku.BatteryChartBuilder;
import rikka.shizuku.nc2;
import rikka.shizuku.CustomChartRenderer;
import rikka.shizuku.v72;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.zk;

/**
 * 这是详情页面
 */
public class BatteryDetailActivity extends BaseActivity<ActivityBatteryDetailLayoutBinding> implements View.OnClickListener {


    /**
     * The result is joined into strings passed to Html.fromHtml, so it is treated as HTML markup
     * there.
     */
    private String greenText(String text) {
        return nc2.c("#6FC411", text);
    }

    /**
     * Runs only when f4.d() returns true. If the string stored under dp.a is non-empty, the two
     * weights come from BaseConfig; otherwise both are 1.
     */
    private void loadAdConfig() {
        if (f4.d()) {
            String adStr = PrefsHelper.getInstance().getString(dp.a, "");
            Map<Object, Object> adWeightMap = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmpty(adStr)) {
                BaseConfig config = BaseConfig.getInstance(true);
                adWeightMap.put(AdProviderType.GDT.getType(), config.getNat_gdt());
                adWeightMap.put(AdProviderType.CSJ.getType(), config.getNat_csj());
            } else {
                adWeightMap.put(AdProviderType.GDT.getType(), 1);
                adWeightMap.put(AdProviderType.CSJ.getType(), 1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_detail_layout;
    }

    @Override
    public void initView() {
        // A missing extra gives 0. If no record matches, electric is null, the views keep their
        // layout defaults and only the share wiring and ad setup run.
        long id = getIntent().getLongExtra("id", 0);
        Electric electric = LitePal.where("id = ?", String.valueOf(id)).findFirst(Electric.class);
        if (electric != null) {
            // Charge and discharge records fill the same views differently; discharge hides the
            // chart, capacity, loss and cost rows.
            if (electric.isIscharge()) {
                binding.timeText.setText(nc2
                        .b("#6FC411", "充电时间:", electric.getCharge_date_new()));
                binding.electricText
                        .setText(nc2.a("#6FC411", "平均电流", formatDouble(electric.getElectric()), "mAh"));
                // A speed of 0 hides the speed row instead of showing zero.
                if (electric.getSpeed() != 0) {
                    binding.speedText
                            .setText(nc2.a("#6FC411", "平均充电速度", formatDouble(electric.getSpeed()), "%/小时"));
                } else {
                    binding.speedText.setVisibility(View.GONE);
                }

                // The gain is the end minus the start, so a charge from 20% to 80% shows 60%.
                binding.pctText
                        .setText(Html.fromHtml("从" + greenText(electric.getStart_pct() + "%") + "充电到了" + greenText(electric.getEnd_pct() + "%")
                                + ",共计充电" + greenText((electric.getEnd_pct() - electric.getStart_pct()) + "%")));
                // A capacity estimate of 0 hides the capacity row.
                if (electric.getAll_caption() != 0)
                    binding.capacityText
                            .setText(nc2.a("#6FC411", "估计容量", formatDouble(electric.getAll_caption()), "mAh"));
                else
                    binding.capacityText.setVisibility(View.GONE);
                binding.lossText
                        .setText(nc2.a("#6FC411", "电池损耗", electric.getLoss(), "周期"));
                binding.totalText
                        .setText(nc2.a("#6FC411", "本次共充电", String.valueOf(electric.getCapacitance_new()), "mAh"));
                // The voltage times the capacitance is divided by 1000 twice. For a voltage of
                // 4000 and a capacitance of 2000, the product 8,000,000 gives 8.0.
                double newAllPower = ChartUtils
                        .divide(ChartUtils.divide(ChartUtils.multiply(electric.getVoltage(), electric.getCapacitance_new()),
                                1000d, 6), 1000d, 6);
                // The cost uses a fixed rate of 0.6 per unit, so 8.0 becomes 4.8.
                double shouldMoney = ChartUtils.multiply(newAllPower, 0.6d);
                binding.costText
                        .setText(Html.fromHtml("本次共使用" + (greenText(ChartUtils.formatTwoDecimals(newAllPower))) + "度的电"
                                + ",大约等于" + (greenText("¥" + ChartUtils.formatTwoDecimals(shouldMoney))) + "元钱"));

                // Only charge records reach the chart, and setupChart may still hide it.
                setupChart(binding.lineChart, id);

            } else {
                binding.chartLayout.setVisibility(View.GONE);
                binding.chartTitle.setVisibility(View.GONE);

                binding.titleText.setText("放电详情");
                binding.timeText
                        .setText(nc2.b("#6FC411", "使用时间:", electric.getUser_time())
                        );
                binding.electricText.setText(nc2.a("#6FC411", "放电平均电流", formatDouble(electric.getElectric()), "mA"));

                if (electric.getSpeed() != 0) {
                    binding.speedText.setText(nc2.a("#6FC411", "平均放电速度", String.valueOf(ChartUtils.trimValue(electric.getSpeed())), "%/小时"));
                } else {
                    binding.speedText.setVisibility(View.GONE);
                }
                // For a discharge the drop is the start minus the end, so 90% down to 40% shows
                // 50%.
                binding.pctText.setText(Html.fromHtml("从" + greenText(electric.getStart_pct() + "%") + "放电到了" + greenText(electric.getEnd_pct() + "%")
                        + ",共计放电" + greenText((electric.getStart_pct() - electric.getEnd_pct()) + "%")));

                binding.capacityText.setVisibility(View.GONE);
                binding.lossText.setVisibility(View.GONE);
                binding.totalText.setText(nc2.a("#6FC411", "本次共放电", String.valueOf(electric.getCapacitance_new()), "mAh"));
                binding.costText.setVisibility(View.GONE);
            }
        }
        zk.c(new View[]{binding.shareButton}, this);
        loadAdConfig();
    }

    /**
     * The top bar and share button are hidden first so the captured image leaves them out. The 200
     * ms delay lets the hidden state reach the screen before the capture, and both are shown again
     * afterwards.
     */
    @Override
    public void onClick(View v) {
        binding.topBar.setVisibility(View.GONE);
        binding.shareButton.setVisibility(View.GONE);
        // The no-argument Handler uses the looper of the thread that calls onClick, so the capture
        // and the view changes run on that same thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Bitmap bitmap = captureScrollView(binding.scrollView);
                ContentResolver cr = context.getContentResolver();
                String url = MediaStore.Images.Media.insertImage(cr, bitmap, "battery" + System.currentTimeMillis(), "description");
                // An empty or null Uri string from insertImage means saving failed, and only a
                // toast is shown.
                if (CollectionUtils.isNotEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    v72.b(context, uri);
                } else {
                    App.showToast("分享失败");
                }
                binding.shareButton.setVisibility(View.VISIBLE);
                binding.topBar.setVisibility(View.VISIBLE);
            }

        }, 200);
    }

    /**
     * The height is the sum of the children's heights, so the bitmap covers the full scrollable
     * content and not just the visible part.
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        Bitmap bitmap;
        int h = 0;
//        获取scrollView的实际长度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
//        创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The canvas is filled first so that transparent areas of the views get a solid background
        // in the image.
        canvas.drawColor(Color.parseColor("#f4f4f4"));
        // Laying the ScrollView out at the full content height lets draw() render everything into
        // the bitmap.
        scrollView.layout(0, 0, scrollView.getWidth(), h);
        scrollView.draw(canvas);
        return bitmap;

    }

    public void setupChart(LineChart chart, long electricId) {
        List<LevelBean> levelBeans = LitePal.where("parentId = ? and isCharge = 0", String.valueOf(electricId)).find(LevelBean.class);
        // Fewer than 5 samples hide the chart and its title instead of drawing a sparse line.
        if (levelBeans.size() < 5) {
            binding.chartLayout.setVisibility(View.GONE);
            binding.chartTitle.setVisibility(View.GONE);
            return;
        }
        // 基础配置
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        // The x range defaults to 0 through 60 and is widened below only when the data needs it.
        xAxis.setAxisMaximum(60);
        xAxis.setLabelCount(10);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(BatteryChartBuilder.TEXT_COLOR);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        //Y轴配置
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);


        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "%";
            }
        });
        leftYAxis.setLabelCount(10);
        leftYAxis.setAxisMinimum(0);
        // The y axis is fixed at 0 through 100, and its labels are shown as whole percentages.
        leftYAxis.setAxisMaximum(100);
        leftYAxis.setTextColor(BatteryChartBuilder.TEXT_COLOR);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(BatteryChartBuilder.GRID_COLOR);

        List<Entry> entries = new ArrayList<>();
        for (LevelBean levelBean : levelBeans) {
            // Each sample becomes a point with getMin as x and the level as y.
            entries.add(new Entry(levelBean.getMin(), levelBean.getLevel()));
        }
        // Sorting by x makes the last entry the largest x and keeps the line drawn in order.
        Collections.sort(entries, new EntryXComparator());

        // 根据最大的x值,修改其可视范围
        float currentMax = 60;
        if (entries.size() > 0) {
            currentMax = entries.get(entries.size() - 1).getX();
            // Beyond 60, the axis maximum is taken from the second element returned by ChartUtils.getRange.
            if (currentMax > 60) {
                int[] ints = ChartUtils.getRange((int) currentMax);
                xAxis.setAxisMaximum(ints[1]);
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, "速度");
        dataSet.setCircleColor(ContextCompat.getColor(context, R.color.c_6FC411));
        dataSet.setColor(ContextCompat.getColor(context, R.color.c_6FC411));
        dataSet.setLineWidth(2f);
        // Cubic Bezier mode draws a smoothed curve through the points.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false);

        // 设置自定义渲染器
        chart.setRenderer(new CustomChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        // 设置数据并刷新
        chart.setData(lineData);
        chart.invalidate();
    }


    /**
     * Passes the value through ChartUtils.trimValue and returns the result as text.
     */
    private String formatDouble(double d) {
        return String.valueOf(ChartUtils.trimValue(d));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
