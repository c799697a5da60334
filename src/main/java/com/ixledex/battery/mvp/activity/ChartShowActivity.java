/*
 * Plots one day's battery level over time in landscape. The "date" extra selects OnePercentInfo
 * rows from BatteryDataRepository. Each row becomes an entry whose x is minutes since
 * DateFormatUtils.getTodayStartMillis() and whose y is its level. The smallest and largest x go to
 * BatteryChartBuilder.setupTimeChart along with the entries.
 */
package com.ixledex.battery.mvp.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ActivityChartshowLayoutBinding;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rikka.shizuku.BatteryChartBuilder;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.CollectionUtils;

public class ChartShowActivity extends BaseActivity<ActivityChartshowLayoutBinding> {

    private BatteryChartBuilder chartHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chartshow_layout;
    }

    @Override
    public void initView() {
        String date = getIntent().getStringExtra("date");
        // On an empty date the method returns before the back button gets its listener and before
        // any chart is built.
        if (CollectionUtils.isEmpty(date)) {
            App.showToastAsync("传入的时间信息为空");
            return;
        }
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.chart_show_status_bar));
        chartHelper = new BatteryChartBuilder(context);
        BatteryDataRepository dbHelper = new BatteryDataRepository();
        List<Entry> entries = new ArrayList<>();
        long startTime = DateFormatUtils.getTodayStartMillis();
        float min = 0f;
        float max = 0f;
        List<OnePercentInfo> infos = dbHelper.getOnePercentInfos(date);
        // Entries are added in reversed repository order.
        Collections.reverse(infos);
        for (int i = 0; i < infos.size(); i++) {
            OnePercentInfo info = infos.get(i);
            long time = (info.getTime());
            // 相对起始时间的分钟数
            int sec = (int) ((time - startTime) / 1000 / 60);
            // The first row seeds min and max so they cannot stay at 0 when all minutes are
            // positive; with no rows, both remain 0.
            if (i == 0) {
                min = sec;
                max = sec;
            }
            if (sec < min) {
                min = sec;
            }
            if (sec > max) {
                max = sec;
            }
            entries.add(new Entry(sec, info.getLevel()));
        }


        chartHelper.setupTimeChart(binding.chart, min, max, startTime, entries);
    }


    @Override
    public boolean isPortrait() {
        return false;
    }
}
