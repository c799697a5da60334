/*
 * Lists the stored one-percent battery records for one chosen day, starting with today. A spinner
 * offers today and then the last seven days, and each pick reloads the list from
 * BatteryDataRepository.
 */
package com.ixledex.battery.mvp.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ActivityOnePercentLayoutBinding;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.mvp.adapter.OnePercentAdapter;
import com.ixledex.battery.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.BatteryDataRepository;

public class OnePercentListActivity extends BaseActivity<ActivityOnePercentLayoutBinding> {

    /**
     * The adapter keeps this same list object, so loadList refills it in place rather than
     * replacing it.
     */
    private List<OnePercentInfo> infoList = new ArrayList<>();
    private OnePercentAdapter adapter;
    private BatteryDataRepository repository = new BatteryDataRepository();
    private String selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_percent_layout;
    }

    @Override
    public void initView() {
        selectedItem = DateFormatUtils.getCurrentDate();
        adapter = new OnePercentAdapter(infoList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(R.layout.empty_view_layout);

        loadList();

        List<String> items = DateFormatUtils.getLastSevenDays();
        // Today goes first so that spinner position 0 matches the initial selectedItem. The
        // listener indexes this same list, so position 3 maps to items.get(3).
        items.add(0, selectedItem);
        binding.spinner.setItems(items);
        binding.spinner.setOnItemSelectedListener((view, position, id, item) -> {
            selectedItem = items.get(position);
            loadList();
        });
    }

    private void loadList() {
        // Called from initView and the spinner listener, so the repository query runs on the UI
        // thread.
        List<OnePercentInfo> list= repository.getOnePercentInfos(selectedItem);
        infoList.clear();
        infoList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
