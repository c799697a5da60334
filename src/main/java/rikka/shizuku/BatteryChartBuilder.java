/*
 * Configures MPAndroidChart line and scatter charts for battery readings and fills them from a
 * BatteryDataRepository. The constructor loads the ChargeChart list once into charts. While the
 * battery is not charging, the current, charge and temperature setups plot the ChargeElectric rows
 * of the first chart in that list. While charging, they only set axes and leave the series empty.
 * Each setup installs one data set at index 0, which the update methods replace in place, so a
 * setup must run on a chart before its update method or the update returns without effect.
 */
package rikka.shizuku;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;
import com.ixledex.battery.db.table.Capacity;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.ChargeElectric;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatteryChartBuilder {
    // 颜色常量
    public static final int GRID_COLOR = Color.parseColor("#eeeeee");
    public static final int TEXT_COLOR = Color.parseColor("#999999");

    private final Context context;
    private final BatteryHelper batteryHelper;
    /**
     * Created per builder; every database read in this class goes through it.
     */
    private final BatteryDataRepository dataSource;
    /**
     * Cached result of getChargeCharts; only the constructor and reloadCharts assign it, and the
     * setup methods read its element 0.
     */
    private List<ChargeChart> charts;

    public BatteryChartBuilder(Context context) {
        this.context = context;
        batteryHelper = BatteryHelper.getInstance();
        dataSource = new BatteryDataRepository();
        // The query runs on whichever thread constructs the builder.
        charts = dataSource.getChargeCharts();
    }

    // 计算曲线的最低、最高电流值及区间（用于调整坐标轴）
    private float[] computeRange(List<Entry> entries) {
        // Returns {minY, maxY, firstX, lastX}. The x bounds come from list position, not value, so
        // they are the true x range only when entries are sorted by x; e.g.
        // (20,1.5),(50,2.8),(80,0.9) gives {0.9, 2.8, 20, 80}.
        int size = entries.size();
        // An empty list skips the loop and yields four zeros.
        float minY = 0f, maxY = 0f, xMin = 0f, xMax = 0f;
        for (int i = 0; i < size; i++) {
            Entry entry = entries.get(i);
            // The first entry seeds both y bounds, so later values are compared against real data
            // rather than the initial 0.
            if (i == 0) {
                xMin = entry.getX();
                minY = entry.getY();
                maxY = entry.getY();
            }
            if (i == size - 1) {
                xMax = entry.getX();
            }
            if (minY > entry.getY()) minY = entry.getY();
            if (maxY < entry.getY()) maxY = entry.getY();
        }
        return new float[]{minY, maxY, xMin, xMax};
    }

    // 根据最小电量和最大电量调整X轴
    private void setupAxisRange(XAxis xAxis, int minLevel, int maxLevel) {
        // The axis starts exactly at minLevel; the upper bound is the second element from
        // ChartUtils.getRange plus 10 of headroom.
        xAxis.setAxisMinimum(minLevel);
        int[] range = ChartUtils.getRange(maxLevel);
        int adjustedMax = range[1] + 10;
        // Keeps the axis from ending below its start; e.g. minLevel 70 with an adjusted max of 50
        // becomes 80.
        if (adjustedMax < minLevel) {
            adjustedMax = minLevel + 10;
        }
        // Caps the maximum at 100, e.g. a sum of 105 becomes 100.
        xAxis.setAxisMaximum(adjustedMax > 100 ? 100 : adjustedMax);
    }

    public void configureXAxis(LineChart chart, int minLevel, int maxLevel) {
        if (chart == null) return;
        XAxis xAxis = chart.getXAxis();
        // From 90 upward a fixed 90–100 window is used regardless of maxLevel; below that,
        // setupAxisRange derives the window from both levels.
        if (minLevel >= 90) {
            xAxis.setAxisMaximum(100f);
            xAxis.setAxisMinimum(90f);
        } else {
            setupAxisRange(xAxis, minLevel, maxLevel);
        }
    }

    public void configureLeftAxis(LineChart chart, float maxY) {
        if (chart == null) return;
        AxisBase axisLeft = chart.getAxisLeft();
        // The y axis always starts at zero and ends one unit above the given value, e.g. maxY 2.4
        // gives 0 to 3.4.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(maxY + 1);
    }

    // 初始化电流图
    public void setupCurrentChart(LineChart chart) {
        // 基本配置
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        // Touch stays enabled, but dragging, scaling and both highlight modes are off, so taps and
        // drags neither move the viewport nor select points.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(10);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(TEXT_COLOR);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The int cast truncates toward zero, so 37.9 is labelled 37.
                return ((int) value + "");
            }
        });

        // 右侧Y轴配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // 左侧Y轴配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGridColor(GRID_COLOR);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setTextColor(TEXT_COLOR);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // new BigDecimal(float) takes the float's exact binary value; setScale with
                // rounding mode 1 (ROUND_DOWN) then cuts it to two decimals, e.g. 1.239 becomes
                // 1.23, before ChartUtils.formatNumber renders it.
                BigDecimal bigDecimal = new BigDecimal(value);
                BigDecimal newValue = bigDecimal.setScale(2, 1);
                return ChartUtils.formatNumber(newValue.doubleValue());
            }
        });
        leftAxis.setLabelCount(10);

        // 填充数据
        List<Entry> entries = new ArrayList<>();
        // When not charging, the stored history of the first cached chart is plotted. When
        // charging, only the axes are sized around the live level and the series stays empty.
        if (!batteryHelper.isCharging()) {
            // 非充电状态下显示历史数据
            if (!CollectionUtils.isNotEmpty(charts)) {
                xAxis.setAxisMinimum(0f);
                xAxis.setAxisMaximum(100f);
                leftAxis.setAxisMinimum(0.1f);
                leftAxis.setAxisMaximum(1f);
            } else {
                ChargeChart chartData = charts.get(0);
                List<ChargeElectric> electrics = dataSource.getChargeElectrics(chartData.getBaseObjId());
                int size = electrics.size();

                for (ChargeElectric ce : electrics) {
                    float level = ce.getLevel();
                    double power = ce.getPower();
                    // Records with a zero or negative level or power are skipped, so entries can
                    // be shorter than electrics.
                    if (level > 0 && power > 0) {
                        entries.add(new Entry(ce.getLevel(), (float) power));
                    }
                }

                // size counts the unfiltered records. If every record was skipped, computeRange
                // gets an empty list and the y axis becomes 0 to 1.
                if (size > 0) {
                    float[] ranges = computeRange(entries);
                    configureLeftAxis(chart, ranges[1]);
                    // The x window uses the int-truncated levels of the raw first and last
                    // records, not of the filtered entries.
                    configureXAxis(chart, (int) electrics.get(0).getLevel(),
                            (int) electrics.get(size - 1).getLevel());
                }
            }
        } else {
            // 充电状态下显示当前实时数据
            configureXAxis(chart, batteryHelper.getLevel(), batteryHelper.getLevel());
            // While charging, the y maximum is the helper's getEstimatedHours value plus one,
            // because configureLeftAxis adds 1.
            configureLeftAxis(chart, (float) batteryHelper.getEstimatedHours());
        }

        // 数据集配置
        LineDataSet lineDataSet = new LineDataSet(entries, "电流");
        // The set wraps the entries list, which may be empty; as the only set it sits at index 0,
        // where the update methods look for it.
        lineDataSet.setCircleColor(ContextCompat.getColor(context, R.color.blue_5890FF));
        lineDataSet.setColor(ContextCompat.getColor(context, R.color.blue_5890FF));
        // CUBIC_BEZIER draws a smoothed curve through the points instead of straight segments.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setLineWidth(2f);

        // 图表数据配置
        LineData lineData = new LineData(lineDataSet);
        // Per-point value labels are hidden; only the axes carry numbers.
        lineData.setDrawValues(false);

        // 应用自定义渲染器和数据
        chart.setRenderer(new CustomChartRenderer(
                chart,
                chart.getAnimator(),
                chart.getViewPortHandler()
        ));
        // invalidate after setData makes the new renderer, axes and data show on the next draw.
        chart.setData(lineData);
        chart.invalidate();
    }
    // 初始化充电过程图
    public void setupChargeChart(LineChart chart) {
        // 基本配置
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x covers a fixed 0–60 window; updateTimeData widens it once the last point lies past 60.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(60f);
        xAxis.setLabelCount(10);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(TEXT_COLOR);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return ((int) value + "");
            }
        });

        // 左右Y轴配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Percent label, truncated, e.g. 87.6 shows as 87%.
                return (int) value + "%";
            }
        });
        leftAxis.setLabelCount(10);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setTextColor(TEXT_COLOR);
        leftAxis.setGridColor(GRID_COLOR);
        leftAxis.setGridLineWidth(0.5f);

        // 填充数据
        List<Entry> entries = new ArrayList<>();
        // The first chart's history is plotted only when not charging and charts is not empty;
        // otherwise the series starts empty.
        if (!batteryHelper.isCharging() && CollectionUtils.isNotEmpty(charts)) {
            ChargeChart chartData = charts.get(0);
            List<ChargeElectric> electrics = dataSource.getChargeElectrics(chartData.getBaseObjId());
            for (ChargeElectric ce : electrics) {
                // Rows whose getMin() is -1 are left out; the rest plot getMin() on x against
                // level on y.
                if (ce.getMin() != -1) {
                    entries.add(new Entry(ce.getMin(), ce.getLevel()));
                }
            }
        }

        // 数据集配置
        LineDataSet lineDataSet = new LineDataSet(entries, "电量");
        lineDataSet.setCircleColor(ContextCompat.getColor(context, R.color.blue_5890FF));
        lineDataSet.setColor(ContextCompat.getColor(context, R.color.blue_5890FF));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        // 图表数据配置
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);

        // 应用自定义渲染器和数据
        chart.setRenderer(new CustomChartRenderer(
                chart,
                chart.getAnimator(),
                chart.getViewPortHandler()
        ));
        chart.setData(lineData);
        chart.invalidate();
    }

    // 初始化充电时间图
    public void setupTimeChart(LineChart chart, float start, float end, long startTime, List<Entry> entries) {
        // 基本配置
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // start and end fix the x window directly; the caller's entries are used as given.
        xAxis.setAxisMinimum(start);
        xAxis.setAxisMaximum(end);
        xAxis.setLabelCount(10);
        xAxis.setTextColor(TEXT_COLOR);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x is read as minutes after startTime: value times 60000 ms is added, so value 30
                // labels the instant startTime + 1,800,000 ms as HH:mm.
                long initTime = startTime + (long) (value * 1000 * 60);
                return DateFormatUtils.formatTimestamp(initTime, "HH:mm");
            }
        });

        // 左右Y轴配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "%";
            }
        });
        leftAxis.setLabelCount(10);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setTextColor(TEXT_COLOR);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setGridColor(GRID_COLOR);

        // 数据集配置
        LineDataSet lineDataSet = new LineDataSet(entries, "电量");
        lineDataSet.setCircleColor(ContextCompat.getColor(context, R.color.blue_5890FF));
        lineDataSet.setColor(ContextCompat.getColor(context, R.color.blue_5890FF));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        // 图表数据配置
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);

        // 应用自定义渲染器和数据
        chart.setRenderer(new CustomChartRenderer(
                chart,
                chart.getAnimator(),
                chart.getViewPortHandler()
        ));
        chart.setData(lineData);
        chart.invalidate();
    }

    // 初始化电池容量图表
    public void setupCapacityChart(ScatterChart scatterChart) {
        // 基本配置
        ComponentBase description = scatterChart.getDescription();
        description.setEnabled(false);
        scatterChart.setTouchEnabled(true);
        scatterChart.setScaleEnabled(false);
        scatterChart.setDragEnabled(false);
        scatterChart.setHighlightPerTapEnabled(false);
        scatterChart.setHighlightPerDragEnabled(false);

        // 图例配置
        Legend legend = scatterChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        // A single custom legend entry replaces the two entries the data sets would otherwise
        // produce.
        LegendEntry legendEntry = new LegendEntry();
        legendEntry.label = "充电量(%)";
        legendEntry.formColor = TEXT_COLOR;

        List<LegendEntry> legendEntryList = new ArrayList<>();
        legendEntryList.add(legendEntry);
        legend.setCustom(legendEntryList);
        legend.setXOffset(-5f);

        // 显示值个数配置
        scatterChart.setMaxVisibleValueCount(11);

        // 左侧Y轴配置
        YAxis leftAxis = scatterChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10);
        leftAxis.setTextColor(TEXT_COLOR);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setGridColor(GRID_COLOR);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return ((int) value + "");
            }
        });
        // The y range is fixed at 0–6000 whatever capacities are loaded.
        leftAxis.setAxisMaximum(6000f);

        // 右侧Y轴配置
        YAxis rightAxis = scatterChart.getAxisRight();
        rightAxis.setEnabled(false);

        // X轴配置
        XAxis xAxis = scatterChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(100f);
        xAxis.setLabelCount(10);
        xAxis.setTextColor(TEXT_COLOR);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-60f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "%";
            }
        });

        // 填充数据
        List<Capacity> capacities = dataSource.getCapacities();
        int size = capacities.size();
        List<Entry> fails = new ArrayList<>();
        List<Entry> successes = new ArrayList<>();

        // 根据充电量阈值分类数据
        for (int i = 0; i < size; i++) {
            Capacity capacity = capacities.get(i);
            // A getCharge_num() of 30 or less goes to the fail set, so 30 is a fail and 31 a
            // success.
            if (capacity.getCharge_num() <= 30) {
                fails.add(new Entry(capacity.getCharge_num(), capacity.getCapacity()));
            } else {
                successes.add(new Entry(capacity.getCharge_num(), capacity.getCapacity()));
            }
        }

        // 排序数据
        Collections.sort(fails, new EntryXComparator());
        Collections.sort(successes, new EntryXComparator());

        // 创建数据集
        ScatterDataSet failDataSet = new ScatterDataSet(fails, "不及格");
        failDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        failDataSet.setScatterShapeHoleColor(ContextCompat.getColor(context, R.color.gray_DDDDDD));
        failDataSet.setScatterShapeHoleRadius(3f);
        failDataSet.setColor(ContextCompat.getColor(context, R.color.gray_DDDDDD));

        ScatterDataSet successDataSet = new ScatterDataSet(successes, "及格");
        successDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        successDataSet.setScatterShapeHoleColor(ColorTemplate.COLORFUL_COLORS[3]);
        successDataSet.setScatterShapeHoleRadius(3f);
        successDataSet.setColor(ColorTemplate.COLORFUL_COLORS[1]);

        // 设置数据集并应用
        List<IScatterDataSet> dataSetList = new ArrayList<>();
        // The fail set is added first, so it is data set 0 and the success set is data set 1.
        dataSetList.add(failDataSet);
        dataSetList.add(successDataSet);
        ScatterData scatterData = new ScatterData(dataSetList);
        // Unlike on the line charts, values are drawn on the points here, in green.
        scatterData.setDrawValues(true);
        scatterData.setValueTextColor(Color.GREEN);
        scatterChart.setData(scatterData);
        scatterChart.invalidate();
    }

    // 初始化温度图
    public void setupTemperatureChart(LineChart chart) {
        // 基本配置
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
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(100f);
        xAxis.setLabelCount(10);
        xAxis.setTextColor(TEXT_COLOR);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // 右侧Y轴配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // 左侧Y轴配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "°";
            }
        });
        leftAxis.setLabelCount(10);
        // y is fixed at 5–50 and is not rescaled from the data.
        leftAxis.setAxisMinimum(5f);
        leftAxis.setAxisMaximum(50f);
        leftAxis.setTextColor(TEXT_COLOR);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setGridColor(GRID_COLOR);

        // 填充数据
        List<Entry> entries = new ArrayList<>();
        if (!batteryHelper.isCharging()) {
            if (CollectionUtils.isNotEmpty(charts)) {
                ChargeChart chartData = charts.get(0);
                List<ChargeElectric> electrics = dataSource.getChargeElectrics(chartData.getBaseObjId());
                for (ChargeElectric ce : electrics) {
                    // Level may be zero here, unlike on the current chart, which needs a level
                    // above 0; temperature must be positive.
                    if (ce.getLevel() >= 0 && ce.getTemp() > 0) {
                        entries.add(new Entry(ce.getLevel(), ce.getTemp()));
                    }
                }

                int size = electrics.size();
                if (size > 0) {
                    // As on the current chart, the x window comes from the raw first and last
                    // records, not from the filtered entries.
                    configureXAxis(chart, (int) electrics.get(0).getLevel(),
                            (int) electrics.get(size - 1).getLevel());
                }
            }
        } else {
            // 充电状态下显示当前实时数据
            configureXAxis(chart, batteryHelper.getLevel(),
                    batteryHelper.getLevel());
        }

        // 数据集配置
        LineDataSet lineDataSet = new LineDataSet(entries, "温度");
        lineDataSet.setCircleColor(ContextCompat.getColor(context, R.color.blue_5890FF));
        lineDataSet.setColor(ContextCompat.getColor(context, R.color.blue_5890FF));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        // 图表数据配置
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);

        // 应用自定义渲染器和数据
        chart.setRenderer(new CustomChartRenderer(
                chart,
                chart.getAnimator(),
                chart.getViewPortHandler()
        ));
        chart.setData(lineData);
        chart.invalidate();
    }

    // 刷新容量图数据
    public void refreshCapacityChart(ScatterChart scatterChart) {
        // Rebuilds only the two scatter data sets from a fresh capacity query, with the same split
        // and sort as setupCapacityChart; axes, legend and value-count limit are kept from that
        // method.
        if (scatterChart == null) return;

        List<Capacity> capacities = dataSource.getCapacities();
        int size = capacities.size();
        List<Entry> fails = new ArrayList<>();
        List<Entry> successes = new ArrayList<>();

        // 根据充电量阈值分类数据
        for (int i = 0; i < size; i++) {
            Capacity capacity = capacities.get(i);
            if (capacity.getCharge_num() <= 30) {
                fails.add(new Entry(capacity.getCharge_num(), capacity.getCapacity()));
            } else {
                successes.add(new Entry(capacity.getCharge_num(), capacity.getCapacity()));
            }
        }

        // 排序数据
        Collections.sort(fails, new EntryXComparator());
        Collections.sort(successes, new EntryXComparator());

        // 创建数据集
        ScatterDataSet failDataSet = new ScatterDataSet(fails, "不及格");
        failDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        failDataSet.setScatterShapeHoleColor(ContextCompat.getColor(context, R.color.gray_DDDDDD));
        failDataSet.setScatterShapeHoleRadius(3f);
        failDataSet.setColor(ContextCompat.getColor(context, R.color.gray_DDDDDD));

        ScatterDataSet successDataSet = new ScatterDataSet(successes, "及格");
        successDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        successDataSet.setScatterShapeHoleColor(ColorTemplate.COLORFUL_COLORS[3]);
        successDataSet.setScatterShapeHoleRadius(3f);
        successDataSet.setColor(ColorTemplate.COLORFUL_COLORS[1]);

        // 设置数据集并应用
        List<IScatterDataSet> dataSetList = new ArrayList<>();
        dataSetList.add(failDataSet);
        dataSetList.add(successDataSet);
        ScatterData scatterData = new ScatterData(dataSetList);
        scatterData.setDrawValues(true);
        scatterData.setValueTextColor(Color.GREEN);
        scatterChart.setData(scatterData);
        scatterChart.invalidate();
    }

    // 更新充电数据
    public void updateChargeData(LineChart chart, List<Entry> entries) {
        // Returns without effect on a null chart or on a chart with no data set, i.e. before a
        // setup method has called setData.
        if (chart == null || chart.getData() == null
                || ((LineData) chart.getData()).getDataSetCount() <= 0) return;

        LineData lineData = (LineData) chart.getData();
        // The first data set is cast to LineDataSet and its values are replaced in place; no new
        // LineData is built.
        LineDataSet lineChartDataSet = (LineDataSet) lineData.getDataSetByIndex(0);

        // An empty list clears the line but leaves both axes as they were.
        if (entries.size() > 0) {
            float[] ranges = computeRange(entries);
            configureLeftAxis(chart, ranges[1]);
            // The x bounds are the first and last entries' x, so entries are expected in x order;
            // e.g. x from 35 to 62 makes setupAxisRange start the window at 35.
            configureXAxis(chart, (int) ranges[2], (int) ranges[3]);
        }

        lineChartDataSet.setValues(entries);
        // The data set, then the LineData, then the chart are notified, so min and max bounds are
        // recomputed at each level before the redraw.
        lineChartDataSet.notifyDataSetChanged();
        ((LineData) chart.getData()).notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    // 更新时间图数据
    public void updateTimeData(LineChart chart, List<Entry> entries) {
        if (chart == null || chart.getData() == null
                || ((LineData) chart.getData()).getDataSetCount() <= 0) return;

        LineData lineData = (LineData) chart.getData();
        LineDataSet lineChartDataSet = (LineDataSet) lineData.getDataSetByIndex(0);
        int size = entries.size();

        if (size > 0) {
            Entry lastEntry = entries.get(size - 1);
            // Only a last x beyond 60 widens the axis, to the upper bound from
            // ChartUtils.getRange. The maximum is never lowered here, so shorter data keeps the
            // earlier maximum.
            if (lastEntry.getX() > 60) {
                XAxis xAxis = chart.getXAxis();
                int[] range = ChartUtils.getRange((int) lastEntry.getX());
                xAxis.setAxisMaximum(range[1]);
            }
        }

        lineChartDataSet.setValues(entries);
        lineChartDataSet.notifyDataSetChanged();
        ((LineData) chart.getData()).notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    // 更新以电量为X轴的曲线数据
    public void updateLevelData(LineChart chart, List<Entry> entries) {
        if (chart == null || chart.getData() == null
                || ((LineData) chart.getData()).getDataSetCount() <= 0) return;

        LineData lineData = (LineData) chart.getData();
        LineDataSet lineChartDataSet = (LineDataSet) lineData.getDataSetByIndex(0);
        int size = entries.size();

        // Only the x window follows the data, from the first and last entries; the y axis keeps
        // its current bounds.
        if (size > 0) {
            Entry lastEntry = entries.get(size - 1);
            Entry firstEntry = entries.get(0);
            configureXAxis(chart, (int) firstEntry.getX(), (int) lastEntry.getX());
        }

        lineChartDataSet.setValues(entries);
        lineChartDataSet.notifyDataSetChanged();
        ((LineData) chart.getData()).notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    // 获取充电数据列表
    public List<ChargeChart> getCharts() {
        // Returns the cached list itself, not a copy, so changes a caller makes to it are seen by
        // later setups.
        return charts;
    }

    // 刷新充电数据列表
    public List<ChargeChart> reloadCharts() {
        List<ChargeChart> chargeCharts = dataSource.getChargeCharts();
        // Replaces the cache, so later setup calls plot the new first chart; charts already set up
        // are not redrawn.
        this.charts = chargeCharts;
        return chargeCharts;
    }
}
