package com.ixledex.battery.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.R;

/**
 * Binding of the app menu popup: arrow and menu list.
 */
public abstract class PopwindowAppLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected PopwindowAppLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // Views are stored as passed; the subclass takes arrow from slot 1 and the list from slot
        // 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds a view already inflated from popwindow_app_layout; its root must carry the layout tag.
     */
    public static PopwindowAppLayoutBinding bind(@NonNull View view) {
        // Uses the default binding component. The cast holds only when the view was inflated from
        // this layout, because the result depends on the layout id.
        return (PopwindowAppLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popwindow_app_layout);
    }
}
