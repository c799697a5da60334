/*
 * Holds seven TextViews as public final, non-null fields, set once in the constructor from views
 * the subclass finds by id. The parameters run alphabetically, current texts before level texts,
 * which differs from the subclass's slot order. The subclass must therefore cast each slot to the
 * matching parameter.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Content of the charge speed card: current and level speeds, overall and by screen state.
 */
public abstract class CustomChangeSpeedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView currentAverageText;
    @NonNull
    public final android.widget.TextView currentSpeedOffText;
    @NonNull
    public final android.widget.TextView currentSpeedOnText;
    /**
     * Filled from slot 1, though it is the fourth parameter.
     */
    @NonNull
    public final android.widget.TextView currentText;
    @NonNull
    public final android.widget.TextView levelSpeedOffText;
    @NonNull
    public final android.widget.TextView levelSpeedOnText;
    @NonNull
    public final android.widget.TextView levelSpeedText;

    protected CustomChangeSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView currentAverageText
        , android.widget.TextView currentSpeedOffText
        , android.widget.TextView currentSpeedOnText
        , android.widget.TextView currentText
        , android.widget.TextView levelSpeedOffText
        , android.widget.TextView levelSpeedOnText
        , android.widget.TextView levelSpeedText
    ) {
        // Only the observed-field count goes up; the seven views stay in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentAverageText = currentAverageText;
        this.currentSpeedOffText = currentSpeedOffText;
        this.currentSpeedOnText = currentSpeedOnText;
        this.currentText = currentText;
        this.levelSpeedOffText = levelSpeedOffText;
        this.levelSpeedOnText = levelSpeedOnText;
        this.levelSpeedText = levelSpeedText;
    }
}
