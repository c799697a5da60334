/*
 * Exposes the status icon and the open-permission button of the island permission screen as fields
 * fixed at construction.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dynamic island permission screen: status icon and open-settings button.
 */
public abstract class ActivityIslandpermissionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button openPermissionButton;
    @NonNull
    public final android.widget.ImageView statusIcon;

    /**
     * Takes the button before the icon, matching the field order rather than the order in which
     * the views are mapped.
     */
    protected ActivityIslandpermissionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button openPermissionButton
        , android.widget.ImageView statusIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openPermissionButton = openPermissionButton;
        this.statusIcon = statusIcon;
    }
}
