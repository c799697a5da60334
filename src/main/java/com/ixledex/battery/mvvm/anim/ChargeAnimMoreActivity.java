/*
 * Grid screen that lists charge-animation styles for one category, chosen by the "type" int extra.
 * Type 101 shows the locally stored user styles, and any other type pages through the server list,
 * though the observer adds server results only for type 100. Refresh and load-more on the refresh
 * layout call ChargeAnimModel. Its styleLiveData observer merges each result into styleList, which
 * the StyleAdapter shows, and page tracks the next server page. A tap opens
 * CustomVideoSettingActivity for video styles and ChargeAnimPreActivity otherwise, passing the
 * style as the "data" extra. A long press on a video style offers to delete it from the database.
 */
package com.ixledex.battery.mvvm.anim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.databinding.ActivityChargingAnimMoreLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import rikka.shizuku.pv0;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import rikka.shizuku.uv1;
import rikka.shizuku.CollectionUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ChargeAnimMoreActivity extends BaseActivity<ActivityChargingAnimMoreLayoutBinding> {


    private StyleAdapter adapter;
    /**
     * Stays 1 when the intent has no "type" extra; only 100 and 101 get a title and list handling
     * below.
     */
    private int animType = 1;
    private ChargeAnimModel viewModel;
    private List<StyleBean> styleList = new ArrayList<>();
    /**
     * Next server page to request. A refresh result resets it to 1 and then increments it, so
     * after a refresh it is 2 and load-more asks for page 2.
     */
    private int page = 1;
    /**
     * 21 items fill seven full rows of the three-column grid.
     */
    private int pageLimit = 21;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charging_anim_more_layout;
    }

    @Override
    public void initView() {
        // Types other than 100 and 101 keep the layout's own title.
        animType = getIntent().getIntExtra("type", animType);

        switch (animType) {
            case 100:
                binding.titleBar.setTitle("全部动画");
                break;
            case 101:
                binding.titleBar.setTitle("自定义");
                break;
        }

        viewModel = getViewModelWithRefresh(ChargeAnimModel.class, binding.autoRefreshLayout);

        //recyclerview
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The decoration uses the same span count as the layout manager, with 10 dp of spacing
        // converted to pixels.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, SizeUtils.dp2px(10.0F), false);
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter = new StyleAdapter(styleList);
        adapter.bindToRecyclerView(binding.recyclerView);
        // The click handlers read styleList by adapter position, so styleList must hold the same
        // items in the same order as the adapter rows.
        adapter.setEmptyView(R.layout.custom_empty_view);


        binding.autoRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout tv1) {
                // User styles come back complete from loadUserStyles, so refresh and load-more
                // both reload them all. Server styles use page 1 on refresh and the page counter
                // on load-more.
                if (animType == 101) {
                    viewModel.loadUserStyles();
                } else {
                    viewModel.loadStylesPage(1, pageLimit);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout tv1) {
                if (animType == 101) {
                    viewModel.loadUserStyles();
                } else {
                    viewModel.loadStylesPage(page, pageLimit);
                }
            }
        });

        //数据监听
        viewModel.styleLiveData.observeData(this, new pv0<List<StyleBean>>() {
            @Override
            public void onNext(List<StyleBean> data) {
                // A result that fails the CollectionUtils.isNotEmpty check ends loading through uv1.b and leaves the
                // counter unchanged.
                if (CollectionUtils.isNotEmpty(data)) {

                    //清空数据,准备重新加載
                    if (uv1.a(binding.autoRefreshLayout)) {
                        // Clearing on a refresh keeps a fresh first page from being appended after
                        // the old pages.
                        styleList.clear();
                        page = 1;
                    }

                    // Type 101 replaces the list because each result already holds every user
                    // style. Type 100 appends, so two pages of 21 leave 42 items.
                    if (animType == 101) {
                        styleList.clear();
                        styleList.addAll(data);
                    } else if (animType == 100) {
                        styleList.addAll(data);
                    }


                    adapter.notifyDataSetChanged();
                    // The counter advances after every non-empty result, including type 101
                    // results, which do not use it.
                    page++;
                    uv1.c(binding.autoRefreshLayout);
                } else {
                    uv1.b(binding.autoRefreshLayout);
                }
            }
        });

        //刷新数据
        binding.autoRefreshLayout.autoRefresh();

        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Video styles go to the custom video settings screen and return early, and all
                // others open the full-screen preview. Either way the style travels as the
                // serializable "data" extra.
                StyleBean data = styleList.get(position);
                if (data.isVideo()) {
                    Intent intent = new Intent(context, CustomVideoSettingActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(ChargeAnimMoreActivity.this, ChargeAnimPreActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });

        //长按
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                StyleBean style = styleList.get(position);
                // Returning false leaves a long press on a non-video style unconsumed, so no
                // dialog appears.
                if (!style.isVideo()) return false;

                // The warning is stronger when the style is the user's current selection, because
                // deleting it clears that setting.
                String tips = style.isUserSelect() ? "删除动画是已选择动画,删除将会导致当前设置动画失效,仍要删除吗?" : "确定删除该动画吗?";

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("系统提示")
                        .setMessage(tips)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is deleted by its LitePal id before the list is updated.
                                // A selected style also clears the stored selection and reloads
                                // the user styles through the observer, while any other style is
                                // removed from the list in place.
                                LitePal.delete(StyleBean.class, style.getBaseObjId());
                                if (style.isUserSelect()) {
                                    StyleBean.deleteSelect();
                                    viewModel.loadUserStyles();
                                } else {
                                    styleList.remove(style);
                                    ChargeAnimMoreActivity.this.adapter.notifyDataSetChanged();
                                }

                                App.showToastAsync("删除成功");
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();

                // AlertDialog creates its buttons only when shown, so getButton returns them only
                // after show(), which is why restyling comes last.
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setBackground(null);
                button.setTextColor(Color.BLUE);

                Button negButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negButton.setTextColor(Color.GRAY);
                negButton.setBackground(null);

                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }


}
