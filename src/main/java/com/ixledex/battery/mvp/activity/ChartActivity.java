/*
 * Shows live battery charts: current in binding.chart, and level speed, temperature and voltage in
 * binding.ratio, binding.tem and binding.voltage. initView seeds each history from intent extras.
 * After that, each BATTERY_DATA MessageEvent reads current, temperature and voltage from
 * BatteryHelper and the average speed from the event's ChargeDataCache, then appends the values
 * and rebuilds the charts. Each history is a sliding window of 16 points, and the sign of the
 * current chooses between charging mode (four charts) and discharging mode (current and speed). A
 * PowerReceiver, registered in initView and unregistered in onDestroy, empties the windows on plug
 * and unplug.
 */
package com.ixledex.battery.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.ActivityChartBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.ixledex.battery.utils.chart.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.BatteryChartBuilder;
import rikka.shizuku.nc2;
import rikka.shizuku.nh2;
import rikka.shizuku.v51;
import rikka.shizuku.ChargeDataCache;
import rikka.shizuku.wt0;

@UserEvent
public class ChartActivity extends BaseActivity<ActivityChartBinding>implements OnChartValueSelectedListener {

    public Timer timer;
    /**
     * Set in onDestroy and checked by getMessage, so events that arrive after destruction leave
     * the views alone.
     */
    private boolean destroyed = false;
    /**
     * Holds the latest rounded current from BatteryHelper; a value above 0 means charging
     * everywhere in this class.
     */
    int current;
    float averageSpeed, temperature, voltage;
    /**
     * Used only to seed the current window when the activity opens in discharge mode.
     */
    int dischargeCurrent;
    /**
     * currentHistory backs binding.chart, oldest point first; after every record call it holds
     * exactly 16 entries.
     */
    List<Integer>  history, currentHistory;
    /**
     * These are parallel windows for binding.ratio, binding.tem and binding.voltage; powerHistory
     * holds temperature values.
     */
    List<Float>  speedHistory,powerHistory,voltageHistory,temperatureHistory;
    /**
     * Comes from the "speed" extra and is only used as the last seed point of speedHistory.
     */
    float initialSpeed;
    BatteryHelper batteryHelper;
    PowerReceiver powerReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    public void initView() {
        registerReceiver();
        destroyed = false;
        timer = new Timer();
        batteryHelper = BatteryHelper.getInstance();


        binding.toolBar.setBackgroundColor(nh2.c(this, R.color.white));

        binding.toolBar.setTitle("数据详情");
        binding.tv1.setText(nc2.a("#6FC411", "充电电压 (","V",")"));
        binding.tv2.setText(nc2.a("#6FC411", "充电温度 (","℃",")"));
        // The initial current comes from the "batteryData" extra. This local shadows the field
        // until the charging branch copies it across.
        int current = getIntent().getIntExtra("batteryData", 0);
        initialSpeed = (float) getIntent().getDoubleExtra("speed", 0);
        currentHistory = new ArrayList<>();
        speedHistory = new ArrayList<>();
        powerHistory = new ArrayList<>();
        voltageHistory = new ArrayList<>();
        temperatureHistory = new ArrayList<>();
        history = new ArrayList<>();
        if (current > 0) {
            binding.llGone.setVisibility(View.GONE);
            binding.llGoneLeft.setVisibility(View.GONE);
            // The "tem" extra is divided by 10, so 325 becomes 32.5.
            temperature = (getIntent().getFloatExtra("tem", 0) / 10);
            voltage = getIntent().getFloatExtra("voltage", 0);
            CharSequence html = nc2.a("#6FC411", "充电电流 (","mA",")");
            binding.leftTitle.setText(html);
            binding.rightTitle.setText(nc2.a("#6FC411", "充电速度 (","%/小时",")"));
            this.current = current;
            // Fifteen zeros plus one real value give the same 16-point window the record methods
            // keep, so the live value sits at the right edge.
            for (int i = 0; i <  15; i++) {
                currentHistory.add(0);
                speedHistory.add(0f);
                powerHistory.add(0f);
                voltageHistory.add(0f);
            }
            powerHistory.add(temperature);
            voltageHistory.add(voltage);
            speedHistory.add(initialSpeed);
            currentHistory.add(this.current);
            setupChart(speedHistory,binding.ratio);
            setupChart(powerHistory,binding.tem);
            setupChart(voltageHistory,binding.voltage);
            setupCurrentChart(currentHistory);
        } else {
            binding.llGone.setVisibility(View.VISIBLE);
            binding.llGoneLeft.setVisibility(View.VISIBLE);
            CharSequence html = nc2.a("#6FC411", "放电电流 (","mA",")");
            binding.leftTitle.setText(html);
            CharSequence html1 = nc2.a("#6FC411", "放电速度 (","%/小时",")");
            binding.rightTitle.setText(html1);
            // Math.abs keeps a negative discharge current above the y-axis minimum of 0.
            this.dischargeCurrent = Math.abs(current);
            this.history = new ArrayList<>();
            for (int i = 0; i <  15; i++) {
                currentHistory.add(0);
                speedHistory.add(0f);
            }
            // powerHistory and voltageHistory stay empty in this mode; if charging starts later,
            // their record methods pad them first.
            binding.tem.setVisibility(View.GONE);
            binding.voltage.setVisibility(View.GONE);
            currentHistory.add(dischargeCurrent);
            speedHistory.add(initialSpeed);
            setupChart(speedHistory,binding.ratio);
            setupCurrentChart(currentHistory);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Pairs with registerReceiver in initView and must receive the same instance that was
        // registered.
        unregisterReceiver(powerReceiver);
    }

    private void recordCurrent() {
        // The list is empty after PowerReceiver clears it. Padding before the append restores the
        // full 16-point window in one step.
        if (currentHistory.size() == 0) {
            // 列表为空时先用 0 补齐
            for (int i = 0; i <  15; i++) {
                currentHistory.add(0);
            }
        }
        // Current in either direction is plotted as a positive value. For example, a list of 16
        // grows to 17 here, and remove(0) drops the oldest point to get back to 16.
        currentHistory.add((Math.abs(current)));
        if (currentHistory.size() > 16) {
            currentHistory.remove(0);
        }
        setupCurrentChart(currentHistory);
    }

    private void recordSpeed() {
        if (speedHistory.size() == 0) {
            // 列表为空时先用 0 补齐
            for (int i = 0; i <  15; i++) {
                speedHistory.add(0f);
            }
        }
        speedHistory.add((averageSpeed));
        if (speedHistory.size() > 16) {
            speedHistory.remove(0);
        }
        setupChart(speedHistory,binding.ratio);
    }

    private void recordTemperature() {
        // getMessage must update temperature before this call, just as it must update voltage
        // before recordVoltage.
        if (powerHistory.size() == 0) {
            // 列表为空时先用 0 补齐
            for (int i = 0; i <  15; i++) {
                powerHistory.add(0f);
            }
        }
        powerHistory.add(temperature);

        if (powerHistory.size() > 16) {
            powerHistory.remove(0);
        }
        setupChart(powerHistory,binding.tem);
    }
    private void recordVoltage() {
        if (voltageHistory.size() == 0) {
            // 列表为空时先用 0 补齐
            for (int i = 0; i < 15; i++) {
                voltageHistory.add(0f);
            }
        }
        voltageHistory.add(voltage);

        if (voltageHistory.size() > 16) {
            voltageHistory.remove(0);
        }
        setupChart(voltageHistory,binding.voltage);
    }
    /**
     * Reconfigures the chart from scratch on every history update, including a new marker view and
     * axis formatter, then hands the points to drawChart.
     */
    private void setupChart(List<Float> history, LineChart chart) {
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);

        Description description = chart.getDescription();
        description.setEnabled(false);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        v51 timeAxis = new v51("秒");

        chart.setPinchZoom(true);

        MyMarkerView mv = new MyMarkerView(this, R.layout.my_marker_view_layout);
        mv.setChartView(chart);
        chart.setMarker(mv);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(timeAxis);
        // The x values are list indices from 0 to 15, so granularity 1 allows at most one label
        // per point, with 7 labels spread across them.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisMinimum(0);
        xAxis.setGridColor(BatteryChartBuilder.GRID_COLOR);
        xAxis.setGridLineWidth(0.5f);

        YAxis leftAxis = chart.getAxisLeft();
        // Both y axes start at 0 and are hidden, so the line and its fill are drawn against a zero
        // baseline.
        leftAxis.setAxisMinimum(0);
        leftAxis.setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMinimum(0);
        rightAxis.setEnabled(false);


        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);

        drawChart(history,chart);
    }


    /**
     * Same configuration as setupChart, but fixed to binding.chart and taking the integer current
     * window.
     */
    private void setupCurrentChart(List<Integer> history) {
        // 设置图表属性
        binding.chart.setOnChartValueSelectedListener(this);
        binding.chart.setDrawGridBackground(false);
        Description description = binding.chart.getDescription();
        description.setEnabled(false);

        binding.chart.setTouchEnabled(true);
        binding.chart.setDragEnabled(true);
        binding.chart.setScaleEnabled(false);
        String name = "秒";
        v51 timeAxis = new v51(name);

        binding.chart.setPinchZoom(true);

        MyMarkerView mv = new MyMarkerView(this, R.layout.my_marker_view_layout);
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv);

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(timeAxis);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisMinimum(0);
        xAxis.setGridColor(BatteryChartBuilder.GRID_COLOR);
        xAxis.setGridLineWidth(0.5f);

        YAxis leftAxis = binding.chart.getAxisLeft();

        leftAxis.setAxisMinimum(0);
        leftAxis.setEnabled(false);
        YAxis rightAxis = binding.chart.getAxisRight();

        rightAxis.setAxisMinimum(0);
        rightAxis.setEnabled(false);


        Legend l = binding.chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);

        //显示数据点
        drawCurrentChart(history);

    }

    private void drawCurrentChart(List<Integer> history) {
        // 创建数据集并设置属性
        List<Entry> entries = new ArrayList<>();
        // Each point's x is its position in the window, so the newest value always has the highest
        // x.
        for (int i = 0; i < history.size(); i++) {
            float value = (float) (history.get(i));
            entries.add(new Entry(i, value));
        }
        // The entries are already in ascending x order; MPAndroidChart expects a data set sorted
        // by x.
        Collections.sort(entries, new EntryXComparator());
        LineDataSet dataSet = new LineDataSet(entries, "DataSet 1");
        // Unlike drawChart, this data set also gets a value text color, and its formatter is built
        // with its own label.
        dataSet.setValueFormatter(new wt0("电流"));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(2f);
        dataSet.setDrawFilled(true);
        dataSet.setValueTextSize(8f);
        dataSet.setValueTextColor(BatteryChartBuilder.TEXT_COLOR);
        dataSet.setFillColor(ContextCompat.getColor(context,R.color.color_2C97D9));
        dataSet.setCircleColor(ContextCompat.getColor(context,R.color.color_2C97D9));


        // 设置数据并更新图表
        LineData lineData = new LineData(dataSet);
        // setData replaces the previous data set, so the chart shows only the current window;
        // invalidate then redraws it.
        binding.chart.setData(lineData);
        binding.chart.invalidate();
    }

    private void drawChart(List<Float> history, LineChart chart) {
        // 创建数据集并设置属性
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            float value = history.get(i);
            entries.add(new Entry(i, value));
        }
        Collections.sort(entries, new EntryXComparator());
        LineDataSet dataSet = new LineDataSet(entries, "DataSet 1");
        dataSet.setValueFormatter(new wt0(""));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(2f);
        dataSet.setDrawFilled(true);
        dataSet.setValueTextSize(8f);
        dataSet.setFillColor(ContextCompat.getColor(context,R.color.color_2C97D9));
        dataSet.setCircleColor(ContextCompat.getColor(context,R.color.color_2C97D9));


        // 设置数据并更新图表
        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        chart.invalidate();
    }



    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN) // 线程选择，默认就是POSTING
    public void getMessage(MessageEvent event) {
        // Other event types are ignored, and the destroyed check applies only to battery data.
        if (event.getType() == MessageEvent.BATTERY_DATA) {
            if (destroyed) {
                return;
            }
            ChargeDataCache batteryInfo = (ChargeDataCache) event.getObj();

            // The current is read from BatteryHelper, not from the event. Its sign picks both the
            // speed source and the branch below.
            current = (int) Math.round(batteryHelper.getCurrent());

            // Charging uses the charge data's average speed; discharging, including a current of
            // 0, uses the discharge data's average.
            averageSpeed = (float) (current > 0 ? batteryInfo.getChargeData().getLevel_average_speed()
                    : batteryInfo.getDischargeData().getLevel_average_discharge());

            String level = String.valueOf(voltage);


            // Until the speed is positive, the speed chart is hidden and a waiting text replaces
            // it, but the speed point is still recorded.
            if (averageSpeed > 0) {
                binding.tvCalculation.setVisibility(View.GONE);
                binding.ratio.setVisibility(View.VISIBLE);
            } else {
                binding.tvCalculation.setVisibility(View.VISIBLE);
                binding.tvCalculation.setText("等待测量");
                binding.ratio.setVisibility(View.GONE);
            }
            // A current of 0 takes the discharging branch.
            if (current > 0) {
                binding.llGone.setVisibility(View.GONE);
                binding.llGoneLeft.setVisibility(View.GONE);
                binding.voltage.setVisibility(View.VISIBLE);
                binding.tem.setVisibility(View.VISIBLE);
                binding.llVoltage.setVisibility(View.VISIBLE);
                binding.llTem.setVisibility(View.VISIBLE);

                // Rounds to two decimals. A reading of 32.456 becomes 3246 after ×100 and
                // rounding, 324.6 after /10.0, and 32.46 after /10.0F.
                temperature = (float) (Math.round(batteryHelper.getTemperature() * 100.0) / 10.0) / 10.0F;
                // Also rounds to two decimals: 4.2137 becomes 421 after ×100 and rounding, then
                // 4.21.
                voltage = (float) (Math.round(batteryHelper.getVoltage() * 100.0) / 100.0);
                binding.leftTitle.setText(nc2.a("#6FC411", "充电电流 (","mA",")"));
                binding.rightTitle.setText(nc2.a("#6FC411", "充电速度 (","%/小时",")"));
                // These calls run after temperature and voltage are set, because each record
                // method reads those fields.
                recordCurrent();
                recordSpeed();
                recordTemperature();
                recordVoltage();
            } else {
                binding.llVoltage.setVisibility(View.GONE);
                binding.llTem.setVisibility(View.GONE);
                binding.leftTitle.setText(nc2.a("#6FC411", "放电电流 (","mA",")"));
                binding.rightTitle.setText(nc2.a("#6FC411", "放电速度 (","%/小时",")"));
                // Only the current and speed windows advance here; the temperature and voltage
                // windows keep their points until PowerReceiver clears them.
                recordCurrent();
                recordSpeed();
            }
        }
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread, the same thread as
     * getMessage, and their list edits do not interleave.
     */
    private class PowerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Intents without an action are ignored.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    // Plugging in and unplugging both empty all four windows, so the next event
                    // restarts each chart from 15 zeros and one fresh value.
                    case Intent.ACTION_POWER_CONNECTED: {
                        currentHistory.clear();
                        speedHistory.clear();
                        powerHistory.clear();
                        voltageHistory.clear();
                        break;
                    }
                    case Intent.ACTION_POWER_DISCONNECTED:
                        currentHistory.clear();
                        speedHistory.clear();
                        powerHistory.clear();
                        voltageHistory.clear();
                        break;

                }

            }
        }
    }
    /**
     * The instance is kept in powerReceiver so onDestroy can unregister it.
     */
    public void registerReceiver() {
        powerReceiver = new PowerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(
                powerReceiver, intentFilter);
    }
}
