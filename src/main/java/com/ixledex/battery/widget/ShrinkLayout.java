/*
 * Inflates the shrik_layout binding into this frame and configures it from XML attributes: labels,
 * which containers show, an optional data-bound content layout and the initial open or closed
 * state. onViewClicked toggles the middle container with an arrow animation or opens a help dialog
 * picked by settingKey, and updateActionLabel can turn the top label into a link to system battery
 * info or a usage access prompt. The tab pair reports selections to NavigationListener, and the
 * nested InfoDialog renders the prompts.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ShrikLayoutBinding;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.hc2;
import rikka.shizuku.kf2;
import rikka.shizuku.BaseDialog;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.CollectionUtils;

/**
 * Collapsible card whose expanded state is stored under settingKey through PrefsHelper, and whose two tabs
 * recolor with the theme.
 */
public class ShrinkLayout extends FrameLayout implements hc2.a {

    private Context context;
    private ShrikLayoutBinding binding;
    private ViewDataBinding contentBinding;
    /**
     * primaryColor and highlightColor are filled by d() and read by the tab click handlers, so
     * they are 0 until d() runs.
     */
    int primaryColor;
    int highlightColor;
    /**
     * Mirrors the value stored under settingKey; onViewClicked flips it after expanding or
     * collapsing.
     */
    private boolean expanded = true;
    private NavigationListener navigationListener;
    /**
     * Also serves as the preference key, the text of secondText and the selector for help dialogs
     * and the action label.
     */
    private String settingKey;

    public ShrinkLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ShrinkLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShrinkLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // 初始化视图
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shrik_layout, this, true);
        binding.setShrinkLayout(this);
        // Without attributes only the bare layout is inflated: no labels, listeners, tab colors or
        // restored state.
        if (attrs != null) {
            // 解析自定义属性
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShrinkLayout);
            // Indexes follow the ShrinkLayout styleable: 0 title, 1 subtitle, 2 content layout, 3
            // to 5 top, bottom and switch visibility, 6 top label, 7 key, 8 bottom label, 10
            // action label, 11 action color (default blue).
            settingKey = ta.getString(7);
            String title = ta.getString(0);
            String subTitle = ta.getString(1);
            String topLabel = ta.getString(6);
            String bottomLabel = ta.getString(8);
            boolean showSwitch = ta.getBoolean(5, false);
            boolean showTop = ta.getBoolean(3, false);
            boolean showBottom = ta.getBoolean(4, false);
            String actionLabel = ta.getString(10);
            int actionColor = ta.getColor(11, Color.BLUE);
            int layoutResource = ta.getResourceId(2, 0);
            ta.recycle();

            binding.secondText.setText(settingKey);
            // An empty or missing top label hides firstText; updateActionLabel can show it again
            // later.
            if (TextUtils.isEmpty(topLabel)) {
                binding.firstText.setVisibility(View.GONE);
            } else {
                binding.firstText.setVisibility(View.VISIBLE);
                binding.firstText.setText(topLabel);
            }
            // 加载内容布局
            if (layoutResource != 0) {
                // The content gets its own binding inside frameLayout, which getContentBinding
                // returns.
                contentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResource, binding.frameLayout, true);
            }
            // 设置自定义内容
            binding.rightIcon.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
            binding.topContainer.setVisibility(showTop ? View.VISIBLE : View.GONE);
            binding.bottomContainer.setVisibility(showBottom ? View.VISIBLE : View.GONE);
            // Bottom and action labels are applied only when CollectionUtils.isNotEmpty accepts
            // them; otherwise those views keep what the layout gave them.
            if (CollectionUtils.isNotEmpty(bottomLabel)) {
                binding.thirdText.setText(bottomLabel);
            }
            if (CollectionUtils.isNotEmpty(actionLabel)) {
                binding.actionView.setText(actionLabel);
                binding.actionView.setSolid(actionColor);
            }
            binding.titleView.setText(title);
            binding.subtitleView.setText(subTitle);
            // The left tab listener must be set before d(), whose performClick on titleView runs
            // onLeftTabClicked to paint both tabs.
            binding.titleView.setOnClickListener(this::onLeftTabClicked);
            d();
            binding.subtitleView.setOnClickListener(this::onRightTabClicked);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setNestedScrollingEnabled(false);
            // Defaults to expanded when nothing is stored; expand or collapse then writes the same
            // value back.
            expanded = PrefsHelper.getInstance().getBoolean(settingKey, true);
            if (expanded) {
                expand();
            } else {
                collapse();
            }
        }
    }

    /**
     * Lets UsageAccessListener reach the context saved in init.
     */
    static Context contextOf(ShrinkLayout layout) {
        return layout.context;
    }

    public void setOpen(boolean open) {
        if (binding.switchView != null) {
            binding.switchView.setOpened(open);
        }
    }

    /**
     * Unchecked cast: the caller chooses T, and the result is null when no content layout
     * attribute was given.
     */
    public <T extends ViewDataBinding> T getContentBinding() {
        return (T) contentBinding;
    }

    /**
     * 绑定点击
     *
     * @param onClickListener 点击监听
     */
    public void setOnCheckedChangeListener(View.OnClickListener onClickListener) {
        binding.switchView.setOnClickListener(onClickListener);
    }

    public void setOnLabelClick(View.OnClickListener onClickListener) {
        binding.firstText.setOnClickListener(onClickListener);
    }

    private void openPowerUsage(View view) {
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        // Starting an intent that no activity resolves would throw ActivityNotFoundException, so
        // it is checked first and otherwise nothing happens.
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }


    private void showPermissionDialog(View view) {
        // The action button opens usage access settings through UsageAccessListener; the empty
        // subtitle hides its view.
        InfoDialog infoDialog = new InfoDialog(context, R.drawable.ic_baseline_warning_24, "应用使用权限", "", context.getString(R.string.permission_usage_access), "去设置", new UsageAccessListener(this));
        infoDialog.show();
    }

    private void onLeftTabClicked(View view) {
        // The selected tab gets white text on primaryColor and the other primaryColor text on
        // highlightColor; onRightTabClicked mirrors this.
        binding.titleView.setTextColor(Color.WHITE);
        binding.titleView.setSolid(primaryColor);
        binding.subtitleView.setSolid(highlightColor);
        binding.subtitleView.setTextColor(primaryColor);
        if (navigationListener != null) {
            navigationListener.onLeftTabSelected();
        }
    }

    private void onRightTabClicked(View view) {
        binding.titleView.setSolid(highlightColor);
        binding.titleView.setTextColor(primaryColor);
        binding.subtitleView.setTextColor(Color.WHITE);
        binding.subtitleView.setSolid(primaryColor);
        if (navigationListener != null) {
            navigationListener.onRightTabSelected();
        }
    }

    private void rotateArrowUp() {
        // Turns the arrow from 0° to 180° around its center in 300 ms; setFillAfter keeps it
        // turned after the animation ends, and rotateArrowDown reverses it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        binding.leftIcon.startAnimation(rotateAnimation);
    }

    private void rotateArrowDown() {
        RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        binding.leftIcon.startAnimation(rotateAnimation);
    }

    public void setOnBottonNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void addView(View child) {
        binding.recyclerView.setVisibility(GONE);
        binding.frameLayout.addView(child);
    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void d() {
        // primaryColor is colorAccent in both modes; only the unselected tab fill changes,
        // colorPrimary at night and white by day.
        if (ThemeHelper.isNightMode()) {
            primaryColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
            highlightColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        } else {
            primaryColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
            highlightColor = Color.WHITE;
        }
        // Reapplies the colors by reselecting the left tab, so each call also resets the selection
        // and notifies onLeftTabSelected when a listener is set.
        binding.titleView.performClick();
    }

    public void updateActionLabel() {
        // Only the card with this settingKey gets the top label; kf2.a(context) decides between
        // the battery info link and the permission dialog.
        if ("前台电池使用情况".equals(settingKey)) {
            binding.firstText.setVisibility(View.VISIBLE);
            if (kf2.a(context)) {
                binding.firstText.setText("查看系统电池信息");
                binding.firstText.setOnClickListener(this::openPowerUsage);
            } else {
                binding.firstText.setText("设置访问权限");
                binding.firstText.setOnClickListener(this::showPermissionDialog);
            }
        }
    }

    public void collapse() {
        binding.middleContainer.setVisibility(View.GONE);
        // Each toggle is stored immediately, so a view recreated with the same key opens in the
        // same state.
        PrefsHelper.getInstance().putBoolean(settingKey, false);
    }

    public void expand() {
        binding.middleContainer.setVisibility(View.VISIBLE);
        PrefsHelper.getInstance().putBoolean(settingKey, true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottomLabel:
                // Other keys show no dialog on a bottomLabel click.
                if ("充满后待机时间".equals(settingKey)) {
                    InfoDialog infoDialog = new InfoDialog(context, R.drawable.ic_baseline_brightness_, "充满电后待机时间", "", context.getString(R.string.tutorial_spent_time));
                    infoDialog.show();
                } else if ("放电速度".equals(settingKey)) {
                    InfoDialog infoDialog = new InfoDialog(context, R.drawable.ic_baseline_signal_cellular_alt_24, "放电速度", "单位:mA和mAh", context.getString(R.string.tips_current_update));
                    infoDialog.show();
                } else if ("估计电池容量".equals(settingKey)) {
                    InfoDialog infoDialog = new InfoDialog(context, R.drawable.ic_outline_help_outline_24, "估计电池容量", "", context.getString(R.string.card_help_capacity));
                    infoDialog.show();
                }
                break;
            case R.id.leftIcon:
                // Example: with expanded true the arrow rotates up, the card collapses, false is
                // stored under settingKey and expanded becomes false.
                if (!expanded) {
                    rotateArrowDown();
                    expand();
                } else {
                    rotateArrowUp();
                    collapse();
                }
                expanded = !expanded;
                break;
        }
    }

    public void setAdapter(BaseQuickAdapter baseQuickAdapter) {
        binding.recyclerView.setVisibility(VISIBLE);
        // The adapter shows this empty view when it has no data.
        baseQuickAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_layout, null, false));
        binding.recyclerView.setAdapter(baseQuickAdapter);
    }

    public interface NavigationListener {
        void onLeftTabSelected();

        void onRightTabSelected();
    }

    /**
     * Dialog with icon, title, optional subtitle, message and an action button that dismisses and
     * then calls the listener if one was given.
     */
    public static class InfoDialog extends BaseDialog {

        private TextView titleView, subtitleView, messageView, actionView;
        private ImageView iconView;
        private int iconRes;
        private String title;
        private String subtitle;
        private String message;
        private String actionText;
        private BaseDialog.ActionListener listener;

        /**
         * Without action text or listener the action view keeps the layout's text and clicking it
         * only dismisses.
         */
        protected InfoDialog(Context context, int iconResId, String title, String subTitle, String message) {
            super(context);
            iconRes = iconResId;
            this.title = title;
            subtitle = subTitle;
            this.message = message;
        }

        public InfoDialog(Context context, int iconResId, String title, String subTitle, String message, String actionText, BaseDialog.ActionListener listener) {
            super(context);
            iconRes = iconResId;
            this.title = title;
            subtitle = subTitle;
            this.message = message;
            this.actionText = actionText;
            this.listener = listener;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_info;
        }

        @Override
        protected void initViews() {
            // setupListeners uses these views, so initViews has to run before it.
            iconView = (ImageView) findView(R.id.iconView);
            titleView = (TextView) findView(R.id.titleView);
            subtitleView = (TextView) findView(R.id.subtitleView);
            messageView = (TextView) findView(R.id.messageView);
            actionView = (TextView) findView(R.id.actionView);
        }


        @Override
        protected void setupListeners() {
            iconView.setImageResource(iconRes);
            titleView.setText(title);
            // An empty subtitle hides its view, as in the permission dialog and two of the three
            // help dialogs.
            if (TextUtils.isEmpty(subtitle)) {
                subtitleView.setVisibility(GONE);
            } else {
                subtitleView.setText(subtitle);
            }
            messageView.setText(message);
            if (!TextUtils.isEmpty(actionText)) {
                actionView.setText(actionText);
            }
            actionView.setOnClickListener(this::onConfirmClicked);
        }

        private void onConfirmClicked(View actionView) {
            // The listener runs after the dialog is closed, for example while usage access
            // settings open.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }

    }
}
