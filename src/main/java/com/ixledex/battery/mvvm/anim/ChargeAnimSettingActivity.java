/*
 * Shows charging-animation styles in a three-column grid, filtered by two check menus, and sends a
 * tapped style to a preview screen, a video setup screen or a video picker. The first menu sets
 * the numeric type. updateVisibility maps that type to which panels are visible and which model
 * load runs. The second menu is filled from animTypeLiveData and picks the name used by the
 * name-based load. The styleLiveData observer refills styleBeans in place and notifies the grid. A
 * pull-to-refresh, a first-menu change, an ANIM_CHANGE event and deleting the selected style all
 * re-run updateVisibility.
 */
package com.ixledex.battery.mvvm.anim;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.adapter.TypeMenuAdapter;
import com.ixledex.battery.bean.AnimTypeBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.databinding.ActivityChargeAnimLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.widget.check.BaseCheckAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yanzhenjie.album.Action;
import rikka.shizuku.pv0;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import rikka.shizuku.uv1;
import rikka.shizuku.CollectionUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@UserEvent
public class ChargeAnimSettingActivity extends BaseActivity<ActivityChargeAnimLayoutBinding> {
    /**
     * Created in initView before any other init step, because the menus, the refresh handler and
     * the observers all call into it.
     */
    private ChargeAnimModel model;
    /**
     * Backs the grid adapter. It is cleared and refilled but never replaced, so the adapter keeps
     * reading this same list and click positions index into it.
     */
    private final List<StyleBean> styleBeans = new ArrayList<>();
    /**
     * Backs the second menu (typeAdapter) and is refilled in place by the animTypeLiveData
     * observer.
     */
    private final List<AnimTypeBean> typeBeans = new ArrayList<>();
    private TypeMenuAdapter typeAdapter;
    private StyleAdapter styleAdapter;
    /**
     * Id checked in the first menu. updateVisibility acts only on 100, 101 and 102, so the initial
     * 0 matches no case and loads nothing.
     */
    private int type;
    /**
     * Name last checked in the second menu. It stays null until a check and is reused by
     * updateVisibility for type 100.
     */
    private String selectedName;

    private void initTypeMenu() {
        // The first menu takes its list straight from the model and is not kept in a field. Its
        // checks set type and re-run the panel switch.
        BaseCheckAdapter<AnimTypeBean> typeMenuBaseCheckAdapter = new TypeMenuAdapter(model.buildAnimTypeList());
        FlexboxLayoutManager chargeLayoutManager = new FlexboxLayoutManager(context);
        binding.firstList.setLayoutManager(chargeLayoutManager);
        typeMenuBaseCheckAdapter.bindToRecyclerView(binding.firstList);
        typeMenuBaseCheckAdapter.setOnCheckListener(new BaseCheckAdapter.OnCheckListener<AnimTypeBean>() {
            @Override
            public void onCheckChanged(boolean checked, AnimTypeBean entity) {
                type = entity.getId();
                updateVisibility();
            }
        });

        typeAdapter = new TypeMenuAdapter(typeBeans);
        FlexboxLayoutManager statusLayoutManager = new FlexboxLayoutManager(context);
        binding.thirdList.setLayoutManager(statusLayoutManager);
        typeAdapter.bindToRecyclerView(binding.thirdList);
        typeAdapter.setOnCheckListener(new BaseCheckAdapter.OnCheckListener<AnimTypeBean>() {
            @Override
            public void onCheckChanged(boolean checked, AnimTypeBean entity) {
                // The name is saved before loading, so later refreshes under type 100 repeat the
                // same query.
                selectedName = entity.getName();
                model.loadStylesByType(entity.getName());
            }
        });
    }

    private void initStyleList() {
        binding.secondList.setLayoutManager(new GridLayoutManager(context, 3));
        //设置item分割线
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, SizeUtils.dp2px(10), false);
        binding.secondList.addItemDecoration(decoration);
        styleAdapter = new StyleAdapter(styleBeans);
        styleAdapter.bindToRecyclerView(binding.secondList);
        // Inflated without a parent. The adapter shows it in place of the grid while styleBeans is
        // empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.fu_empty_view, null, false);
        TextView emptyText = emptyView.findViewById(R.id.empty_view);
        emptyText.setText("暂无数据");
        styleAdapter.setEmptyView(emptyView);
        styleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StyleBean styleBean = styleBeans.get(position);
                // Data type 1 opens the video setup screen with this bean. Type 2 opens a
                // single-choice video picker that offers the camera. Any other value opens the
                // preview screen.
                switch (styleBean.getDataType()) {
                    case 1:
                        //视频
                        Intent intent = new Intent(context, CustomVideoSettingActivity.class);
                        intent.putExtra("data", styleBean);
                        context.startActivity(intent);
                        break;
                    case 2:
                        //添加
                        Album.video(context).singleChoice().camera(true).columnCount(3).onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                // Only the first picked file is used, and an empty result starts
                                // nothing.
                                if (CollectionUtils.isNotEmpty(result)) {
                                    AlbumFile albumFile = result.get(0);
                                    StyleBean styleBean = new StyleBean();
                                    styleBean.setUrl(albumFile.getPath());
                                    // The new bean gets data type 1, the same type that case 1
                                    // forwards, so it opens the same video setup screen that a
                                    // type-1 item opens.
                                    styleBean.setDataType(1);
                                    styleBean.setImage(albumFile.getThumbPath());
                                    styleBean.setSound(1);
                                    Intent intent = new Intent(context, CustomVideoSettingActivity.class);
                                    intent.putExtra("data", styleBean);
                                    context.startActivity(intent);
                                }
                            }
                        }).start();
                        break;
                    default:
                        Intent intent2 = new Intent(context, ChargeAnimPreActivity.class);
                        intent2.putExtra("data", styleBean);
                        context.startActivity(intent2);
                        break;
                }
            }
        });

        styleAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                StyleBean styleBean = styleBeans.get(position);
                // Only video entries get the delete dialog. The warning text depends on whether
                // this entry is the user's current selection.
                if (styleBean.isVideo()) {
                    String msg = styleBean.isUserSelect() ? "删除动画是已选择动画,删除将会导致当前设置动画失效,仍要删除吗?" : "确定删除该动画吗?";
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("系统提示").setMessage(msg).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A selected entry is cleared through StyleBean and the list is
                            // reloaded. Any other entry is deleted and removed from this list.
                            if (styleBean.isUserSelect()) {
                                StyleBean.deleteSelect();
                                updateVisibility();
                            } else {
                                styleBean.delete();
                                styleBeans.remove(styleBean);
                                styleAdapter.notifyDataSetChanged();
                            }
                            App.showToastAsync("删除成功");
                        }
                    });
                    builder.create().show();
                }

                // A video's long click is consumed, so the item click does not also fire behind
                // the delete dialog.
                return styleBean.isVideo();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updateVisibility();
            }
        });

        // Starting a refresh right away runs updateVisibility through the listener above, which
        // triggers the first style load.
        binding.refreshLayout.autoRefresh();

    }

    /**
     * Maps type to the visible panels and a model load. 100 shows the second menu and loads by
     * selectedName. 101 hides that menu, keeps the top text and loads the home styles. 102 hides
     * both and loads only the selected style. Any other value changes nothing.
     */
    private void updateVisibility() {
        switch (type) {
            case 100:
                binding.thirdList.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.topText.setVisibility(View.VISIBLE);
                model.loadStylesByType(selectedName);
                break;
            case 101:
                binding.thirdList.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.topText.setVisibility(View.VISIBLE);
                model.loadHomeStyles();
                break;
            case 102:
                binding.thirdList.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.topText.setVisibility(View.GONE);
                model.loadSelectedStyle();
                break;
        }
    }

    private void initData() {
        model.animTypeLiveData.observeData(this, new pv0<List<AnimTypeBean>>() {
            @Override
            public void onNext(List<AnimTypeBean> animTypeBeans) {
                // Refilling typeBeans in place keeps typeAdapter bound to the list it was built
                // on.
                typeBeans.clear();
                typeBeans.addAll(animTypeBeans);
                typeAdapter.notifyDataSetChanged();
            }
        });

        model.loadAnimTypes();

        model.styleLiveData.observeData(this, new pv0<List<StyleBean>>() {
            @Override
            public void onNext(List<StyleBean> styleBeans) {
                // The parameter shadows the field, so the field is reached through the outer
                // instance. Clearing and refilling keeps the grid adapter on the same list object.
                ChargeAnimSettingActivity.this.styleBeans.clear();
                ChargeAnimSettingActivity.this.styleBeans.addAll(styleBeans);
                styleAdapter.notifyDataSetChanged();
                uv1.c(binding.refreshLayout);
            }
        });

        binding.topText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChargeAnimMoreActivity.class);
                // type is still 0 here if no first-menu item has been checked yet.
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Runs on the main thread, so updateVisibility can touch views. It reloads the current group
     * whenever an ANIM_CHANGE event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.ANIM_CHANGE) {
            updateVisibility();
        }
    }

    @Override
    public void initView() {
        // The model is tied to refreshLayout. The steps run in this order because initTypeMenu
        // needs the model, initStyleList creates styleAdapter and starts the first refresh, and
        // initData's observers write through both adapters.
        model = getViewModelWithRefresh(ChargeAnimModel.class, binding.refreshLayout);
        initTypeMenu();
        initStyleList();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_anim_layout;
    }
}
