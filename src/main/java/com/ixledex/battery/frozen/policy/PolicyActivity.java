/*
 * Edits one battery-saving policy, a stop mode plus a force-stop delay, either for a single app or
 * as the app-management default, depending on the "isAppCustom" extra. In single-app mode the
 * target AppBean comes from AppPopWindow's live data and decides whether an existing custom policy
 * is edited or a new one is added. Both the mode picker and the TimeSelectPopWindow write into the
 * shared policyMode and forcesTime fields, and the time text is redrawn from forcesTime. The save
 * button then writes those two fields either to the AppBean, updating it or saving it and posting
 * an add event, or to the PrefsHelper keys "policy_model" and "app_forces_time". The delete button
 * posts a delete event and then removes the bean.
 */
package com.ixledex.battery.frozen.policy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppBean;
import com.ixledex.battery.bean.ForcesTimeBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.ActivityPolicyLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;
import com.ixledex.battery.widget.BaseBottomPopWindow;
import com.ixledex.battery.widget.check.BaseCheckAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.gv0;
import rikka.shizuku.pv0;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.CollectionUtils;

public class PolicyActivity extends BaseActivity<ActivityPolicyLayoutBinding> {

    /**
     * Used only to ask whether the chosen package already has a custom policy, which picks the
     * edit path or the add path.
     */
    private final BatteryDataRepository policyStorage = new BatteryDataRepository();
    /**
     * Receives the popup's result in milliseconds; its observer in initView copies that value into
     * forcesTime.
     */
    private final BaseLiveData<Long> forcesTimeLiveData = new BaseLiveData<>();
    /**
     * Index into policyModeNames, 0 to 2, where 0 is the default entry; a picker position is
     * stored here directly.
     */
    private int policyMode;
    private AppBean appBean;
    private TimeSelectPopWindow timeSelectWindow;
    /**
     * Set from hasCustomPolicy when the app arrives; it switches the save button between update
     * and insert and lets the delete button act.
     */
    private boolean customPolicySet = false;
    private boolean appCustomMode = true;
    //记录强行停止的时间
    private long forcesTime;

    private final String[] policyModeNames = {"强行停止并加入Standby模式(默认)", "仅强行停止", "仅加入Standby模式(App不会立即停止)"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_layout;
    }

    /**
     * forcesTime is in milliseconds and is split into whole hours and leftover minutes, with
     * seconds dropped. For example 5400000 gives hour 1 and minute 90 - 60 = 30, so the text shows
     * both parts. 1800000 gives hour 0 and only the minutes. 7200000 gives minute 0 and only the
     * hours.
     */
    private void updateForcesTimeText() {
        int hour = (int) (forcesTime / 3600000L);
        int minute = (int) (forcesTime / 60000L - hour * 60);
        if (hour == 0) {
            binding.thirdText.setText(minute + "分钟");
        } else if (minute == 0) {
            binding.thirdText.setText(hour + "小时");
        } else {
            binding.thirdText.setText(hour + "小时" + minute + "分钟");
        }
    }

    @Override
    public void initView() {
        // When the extra is absent, the field's initial value true is kept, so single-app mode is
        // the default.
        appCustomMode = getIntent().getBooleanExtra("isAppCustom", appCustomMode);
        if (appCustomMode) {
            //选择的应用
            AppPopWindow.getAppLiveData().observeData(this, new pv0<AppBean>() {
                @Override
                public void onNext(AppBean appBean) {
                    PolicyActivity.this.appBean = appBean;
                    // The title uses the app's name, so this runs only after a bean has been
                    // delivered.
                    binding.titleBar.setTitle(PolicyActivity.this.appBean.getAppName() + "省电策略设置");

                    customPolicySet = policyStorage.hasCustomPolicy(PolicyActivity.this.appBean.getPackageName());
                    if (customPolicySet) {
                        policyMode = PolicyActivity.this.appBean.getPolicyMode();
                        // Only the three known indices have a label; any other stored mode leaves
                        // the text as it was.
                        if (policyMode >= 0 && policyMode < 3) {
                            binding.secondText.setText(policyModeNames[policyMode]);
                        }
                        forcesTime = PolicyActivity.this.appBean.getForcesTime();
                        // The text is redrawn because forcesTime was just replaced from the bean.
                        updateForcesTimeText();
                        binding.secondSuperText.setText("修改");
                        // The delete button is shown only when there is an existing policy to
                        // remove.
                        binding.firstSuperText.setVisibility(View.VISIBLE);
                    } else {
                        // A new policy starts at 30 minutes (1800000 ms).
                        forcesTime = 1800000L;
                        binding.secondSuperText.setText("添加");
                        binding.firstSuperText.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            //应用管理总的设置
            binding.titleBar.setTitle("应用管理省电策略设置");

            // The app-management default is stored in preferences, and mode 0 is used when nothing
            // has been saved yet.
            policyMode = PrefsHelper.getInstance().getInt("policy_model", 0);
            if (policyMode >= 0 && policyMode < 3) {
                binding.secondText.setText(policyModeNames[policyMode]);
            }
            forcesTime = PrefsHelper.getInstance().getLong("app_forces_time", 1800000L);
            updateForcesTimeText();
        }

        // The popup is created once and reused for each show, so its selectedTime carries over
        // between openings.
        timeSelectWindow = new TimeSelectPopWindow(context);
        timeSelectWindow.setResultLiveData(forcesTimeLiveData);

        forcesTimeLiveData.observeData(this, new pv0<Long>() {
            @Override
            public void onNext(Long time) {
                // A result of 0 means neither a preset nor a typed value was chosen, so the delay
                // falls back to 30 minutes.
                if (time == 0) {
                    forcesTime = 1800000L;
                } else {
                    forcesTime = time;
                }
                updateForcesTimeText();
            }
        });

        binding.secondSuperText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In single-app mode this path reads appBean, so the bean must already have
                // arrived from AppPopWindow's live data.
                if (appCustomMode) {
                    if (customPolicySet) {
                        //选择的应用
                        appBean.setDataType(2);
                        // Mode 0 is the default entry, so it is written through setToDefault on
                        // the policyMode field instead of through setPolicyMode.
                        if (policyMode == 0) {
                            appBean.setToDefault("policyMode");// 默认值
                        } else {
                            appBean.setPolicyMode(policyMode);
                        }
                        appBean.setForcesTime(forcesTime);
                        // Updates the existing row by the bean's id rather than inserting a second
                        // policy for the same app.
                        appBean.update(appBean.getBaseObjId());
                    } else {
                        //新建策略
                        appBean.setPolicyMode(policyMode);
                        appBean.setDataType(2);
                        appBean.setForcesTime(forcesTime);
                        appBean.save();

                        // Hands the newly saved bean to listeners so a policy list can add it
                        // without reloading.
                        MessageEvent event = new MessageEvent(MessageEvent.CUSTOM_POLICY_ADD_SUCCESS);
                        event.setObj(appBean);
                        MessageEvent.post(event);
                    }
                } else {
                    //应用管理总的设置
                    PrefsHelper.getInstance().putInt("policy_model", policyMode);
                    // The same 30-minute fallback as the observer, so a zero delay is never
                    // written to preferences.
                    if (forcesTime == 0) {
                        forcesTime = 1800000L;
                    }
                    PrefsHelper.getInstance().putLong("app_forces_time", forcesTime);
                }
                App.showToastAsync("操作成功");
                // Both modes close the screen after saving.
                finish();
            }
        });

        binding.firstSuperText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded custom policy the tap does nothing, which matches the button
                // being hidden in that case.
                if (customPolicySet) {
                    new AlertDialog.Builder(context)
                            .setMessage("确定删除该自定义策略吗")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    //通知列表删除数据
                                    MessageEvent event = new MessageEvent(MessageEvent.CUSTOM_POLICY_DELETE_SUCCESS);
                                    event.setObj(appBean);
                                    MessageEvent.post(event);

                                    appBean.delete();
                                    App.showToastAsync("操作成功");
                                    finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

    }

    /**
     * Only the time row and the mode row are handled here; any other view id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.third_layout:
                timeSelectWindow.showPopupWindow();
                break;
            case R.id.second_layout:
                // The chosen position becomes policyMode, so the order of policyModeNames must
                // match the stored mode values.
                new gv0(context).m("请选择模式").k(policyModeNames).l(new gv0.d<gv0.e>() {
                    @Override
                    public void a(gv0.e item, int position) {
                        policyMode = position;
                        binding.secondText.setText(item.a());
                    }
                }).show();
                break;
        }
    }

    /**
     * A bottom popup offering a grid of preset delays and a field for typing minutes; on save it
     * pushes the result in milliseconds to resultLiveData.
     */
    public class TimeSelectPopWindow extends BaseBottomPopWindow {

        private BaseLiveData<Long> resultLiveData;
        /**
         * Milliseconds, where 0 means no choice yet. It is not reset when the popup is dismissed.
         */
        private long selectedTime = 0;

        public TimeSelectPopWindow(Context context) {
            super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            animateSlide(500, 600L);
        }

        @Override
        public View onCreateContentView() {
            return createPopupById(R.layout.pop_select_time);
        }

        @Override
        public void onViewCreated(View view) {
            super.onViewCreated(view);

            findViewById(R.id.buttonCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            final EditText editText = (EditText) findViewById(R.id.timeText);
            findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the value is read, so closing happens even if
                    // parsing fails.
                    dismiss();
                    String edit = editText.getText().toString();
                    // Typed text takes priority over the grid. For example "45" becomes 45 * 60 *
                    // 1000 = 2700000 ms. Empty text or "0" keeps the grid's selection.
                    if (CollectionUtils.isNotEmpty(edit) && !"0".equals(edit)) {
                        // parseLong throws on non-numeric text unless CollectionUtils.isNotEmpty rejects it first.
                        selectedTime = Long.parseLong(edit);
                        selectedTime = selectedTime * 60 * 1000;
                    }
                    // Stays null until setResultLiveData is called, in which case the value is
                    // dropped.
                    if (resultLiveData != null) {
                        resultLiveData.setValue(selectedTime);
                    }
                }
            });

            // The presets are rebuilt each time the content view is created.
            List<ForcesTimeBean> list = new ArrayList<>();
            addDefaultTimes(list);

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            // Five columns fit the five presets in one row.
            recyclerView.setLayoutManager(new GridLayoutManager(PolicyActivity.this.context, 5));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));

            final BaseCheckAdapter<ForcesTimeBean> adapter = new BaseCheckAdapter<ForcesTimeBean>(R.layout.item_select_time_layout, list) {
                @Override
                protected void bindCheckedState(BaseViewHolder helper, ForcesTimeBean item) {
                    SuperTextView superTextView = helper.getView(R.id.superText);

                    // A checked cell is filled with the theme color and shows white text; an
                    // unchecked cell below is white with colored text and a 2-pixel outline.
                    superTextView.setSolid(ContextCompat.getColor(mContext, R.color.ios14_bg));
                    superTextView.setTextColor(Color.WHITE);
                }

                @Override
                protected void bindUncheckedState(BaseViewHolder helper, ForcesTimeBean item) {
                    SuperTextView superTextView = helper.getView(R.id.superText);

                    superTextView.setSolid(ContextCompat.getColor(mContext, R.color.white));
                    superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.ios14_bg));

                    superTextView.setStrokeColor(ContextCompat.getColor(mContext, R.color.ios14_bg));
                    superTextView.setStrokeWidth(2);
                }

                @Override
                protected void bindContent(BaseViewHolder helper, ForcesTimeBean item) {
                    helper.setText(R.id.superText, item.getValue());
                }
            };
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnCheckListener(new BaseCheckAdapter.OnCheckListener<ForcesTimeBean>() {
                @Override
                public void onCheckChanged(boolean isSelected, ForcesTimeBean selectedItem) {
                    // The item's time is stored on every check change, whether it is a select or a
                    // deselect.
                    selectedTime = selectedItem.getTime();
                }
            });
        }

        private void addDefaultTimes(List<ForcesTimeBean> list) {
            list.add(new ForcesTimeBean(60000L, "1分钟"));
            list.add(new ForcesTimeBean(300000L, "5分钟"));
            list.add(new ForcesTimeBean(600000L, "10分钟"));
            // The 30-minute preset is the only one given the extra true flag. If the user saves
            // without touching the grid, selectedTime stays 0, and the activity then maps 0 to the
            // same 1800000 ms.
            list.add(new ForcesTimeBean(1800000L, "30分钟", true));
            list.add(new ForcesTimeBean(3600000L, "1小时"));
        }

        public void setResultLiveData(BaseLiveData<Long> resultLiveData) {
            this.resultLiveData = resultLiveData;
        }
    }
}
