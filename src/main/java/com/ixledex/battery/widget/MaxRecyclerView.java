/*
 * A RecyclerView with a height cap read from XML: it measures normally, then replaces any taller
 * measured height with the cap.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;

public class MaxRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arrays = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView);
        // Falls back to the field's current value, 0. Only the attribute constructors read it, and
        // there is no setter.
        maxHeight = arrays.getLayoutDimension(0, maxHeight);
        arrays.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        int measuredHeight = getMeasuredHeight();
        // A measured height of 600 with a cap of 400 becomes 400; 300 stays as measured.
        if (measuredHeight > maxHeight) {
            //修改高度
            setMeasuredDimension(widthSpec, maxHeight);
        }
    }
}
