/*
 * Base RecyclerView adapter for rows of CheckableItem data that keeps either one checked row
 * (single mode) or a set of checked rows (multi mode, when a subclass returns true from
 * isMultiSelect). convert styles each row through the subclass's bindCheckedState or
 * bindUncheckedState hooks from the item's own check flag and records any row bound as checked. It
 * also installs a click handler that flips that flag and then routes to handleItemClick in single
 * mode or toggleItem in multi mode. checkedPosition, checkedItems and checkedStates are shared by
 * binding and clicks, so they reflect the last bind or click.
 */
package com.ixledex.battery.widget.check;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.CheckableItem;

/**
 * 基本的选中adapter
 * 支持单选和多选，可监听选中
 */
public abstract class BaseCheckAdapter<T extends CheckableItem> extends BaseQuickAdapter<T, BaseViewHolder> {
    // 当前被选中项的位置
    private int checkedPosition = -1;

    /**
     * Items added in multi-select mode; rebinding a checked row does not add it again.
     */
    protected List<T> checkedItems = new ArrayList<>();


    // 多选时各位置的选中状态
    protected SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Receives single-mode check changes; it may stay null, and each call site checks for that
     * first.
     */
    private OnCheckListener<T> checkListener;

    /**
     * Single-mode click handling, run after the click listener has already inverted the item's
     * flag. A repeat tap on the checked row takes the first branch only when isCancelable is true.
     * Otherwise the old row is restyled and unchecked, checkedPosition moves to the clicked row,
     * and that row is marked, styled and reported. Example: with row 1 checked, tapping row 3
     * unbinds row 1, sets its flag false, sets checkedPosition to 3, then sets row 3 true and
     * reports (true, item).
     */
    public void handleItemClick(BaseViewHolder holder, T item) {
        try {
            // 检查是否是重复点击当前选中项
            if (checkedPosition == holder.getAdapterPosition() && isCancelable()) {
                notifyItemChanged(checkedPosition); // 刷新当前项
                if (checkListener != null) {
                    // The flag read here was inverted by the click listener just before, so a
                    // second tap on the checked row normally reports false.
                    checkListener.onCheckChanged(getData().get(checkedPosition).getCheck(), item);
                }
            } else {
                // 重置之前选中项的样式
                RecyclerView.ViewHolder oldHolder = getRecyclerView().findViewHolderForLayoutPosition(checkedPosition);
                if (oldHolder != null) {
                    bindUncheckedState((BaseViewHolder) oldHolder, item); // 重置为未选中样式
                }

                // The rebind runs on a later layout pass, after the flag below is cleared, so
                // convert repaints the old row as unchecked.
                notifyItemChanged(checkedPosition); // 刷新原选中项

                // 清空之前选中项的状态
                if (checkedPosition < getData().size() && checkedPosition != -1) {
                    // Guarded by the range check so a -1 (nothing checked yet) or a position past
                    // the end of the data is skipped.
                    getData().get(checkedPosition).setCheck(false);
                }

                // 设置新的选中项
                checkedPosition = holder.getAdapterPosition();
                RecyclerView.ViewHolder newHolder = getRecyclerView().findViewHolderForLayoutPosition(checkedPosition);
                // If the clicked row is not laid out, no flag is set, no style is applied and no
                // listener is called, though checkedPosition has already moved.
                if (newHolder != null) {
                    BaseViewHolder bindHolder = (BaseViewHolder) newHolder;
                    getData().get(checkedPosition).setCheck(true); // 标记新的选中状态
                    // 设置选中项的样式

                    bindCheckedState(bindHolder, item); // 应用新的选中样式
                    if (checkListener != null) {
                        checkListener.onCheckChanged(true, item);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception during the swap is shown in a short toast instead of reaching the
            // click dispatcher.
            e.printStackTrace();
            // 显示具体的错误信息
            Toast.makeText(mContext, "数据刷新失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public BaseCheckAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // Runs after super so getRecyclerView returns the view just bound; turning off change
        // animations stops notifyItemChanged refreshes from cross-fading the checked style.
        disableChangeAnimations();
    }

    /**
     * 禁用change动画
     */
    public void disableChangeAnimations() {
        // Does nothing when no RecyclerView is bound yet or its animator is not a
        // SimpleItemAnimator.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null && recyclerView.getItemAnimator() != null) {
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        }
    }

    /**
     * Runs for each bind: style from the flag, record a checked row, attach the click handler, and
     * let the subclass fill content last.
     */
    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // 设置点击状态
        if (item.getCheck()) {
            bindCheckedState(holder, item);
        } else {
            bindUncheckedState(holder, item);
        }

        // 检查是否是进入页面时已选中项
        if (item.getCheck()) {
            // A preselected item found while binding becomes the checked row; in single mode
            // onItemSelected reports it, so the listener hears it again on every rebind of that
            // row.
            checkedPosition = holder.getAdapterPosition();
            onItemSelected(holder, item);
        }
        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subclasses can veto the state change per row; a vetoed click changes nothing.
                if (isCheckable(holder, item) ) {
                    // The data flag is inverted before either mode runs, so handleItemClick reads
                    // the new value.
                    getData().get(holder.getAdapterPosition()).setCheck(!item.getCheck());
                    if (!isMultiSelect()) {
                        handleItemClick(holder, item);
                        onPostCheck(holder, item);
                    }else{
                        //直接切换状态
                        toggleItem(holder,item);
                    }

                }

                BaseCheckAdapter.getOnItemClickListener(BaseCheckAdapter.this);
            }
        });

        // 设置内容
        bindContent(holder, item);
    }

    /**
     * 选中后操作
     */
    public void onItemSelected(BaseViewHolder holder, T item) {
        // In multi mode the contains check keeps repeat binds from adding the same item twice, and
        // the position is marked so the next toggle unchecks it.
        if (isMultiSelect()) {
            if (!checkedItems.contains(item)) {
                checkedItems.add(item);
            }
            checkedStates.put(holder.getAdapterPosition(), true);
        } else {
            if (checkListener != null) {
                checkListener.onCheckChanged(true, item);
            }
        }
    }

    /**
     * Empty hook run after each single-mode click; subclasses override it.
     */
    public void onPostCheck(BaseViewHolder holder, T item) {

    }

    /**
     * 可选中
     */
    public boolean isCheckable(BaseViewHolder holder, T item) {
        return true;
    }

    /**
     * Multi-mode toggle driven by checkedStates, not the item flag. An absent position reads
     * false, so the first click checks the row, adds the item and marks the position, and the next
     * click reverses all three.
     */
    public void toggleItem(BaseViewHolder holder, T item) {
        if (checkedStates.get(holder.getAdapterPosition())) {
            bindUncheckedState(holder, item);
            checkedStates.put(holder.getAdapterPosition(), false);
           checkedItems.remove(item);
        } else {
            bindCheckedState(holder, item);
            checkedStates.put(holder.getAdapterPosition(), true);
            checkedItems.add(item);
        }
    }

    static OnItemClickListener getOnItemClickListener(BaseCheckAdapter adapter) {
        return null;
    }

    /**
     * 设置内容
     */
    protected abstract void bindContent(BaseViewHolder holder, T item);

    /**
     * 设置选中状态内容
     */
    protected abstract void bindCheckedState(BaseViewHolder holder, T item);

    /**
     * 设置未选中状态
     */
    protected abstract void bindUncheckedState(BaseViewHolder holder, T item);

    /**
     * 可取消
     */
    public boolean isCancelable() {
        // Default false: a repeat tap on the checked row goes through the else branch and is
        // checked again.
        return false;
    }

    /**
     * 是多选
     */
    public boolean isMultiSelect() {
        // Default false selects single mode; subclasses return true for multi mode.
        return false;
    }


    public void setOnCheckListener(OnCheckListener<T> checkListener) {
        this.checkListener = checkListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
    }

   public interface OnItemClickListener<T> {


    }

    /**
     * Called with true when a row becomes checked in single mode, or with the current flag on a
     * cancelable repeat tap.
     */
    public interface OnCheckListener<T> {
        void onCheckChanged(boolean isCheck, T item);
    }

}
