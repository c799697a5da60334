/*
 * Wraps an inner seek bar with add and subtract buttons that move it by one step. setMax and
 * setProgress pass straight through, and one listener receives progress values and the end of a
 * drag.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixledex.battery.R;

/**
 * A seek bar with plus and minus buttons. Every change is reported through ProgressListener.
 */
public class CountSeekBar extends LinearLayout {

    private AppCompatSeekBar seekBar;
    /**
     * At most one listener, null until setListener; callbacks before then are dropped.
     */
    private ProgressListener listener;



    public CountSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public CountSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(2131493228, this, true);
        seekBar = rootView.findViewById(R.id.countSeekBar);
        rootView.findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SeekBar clamps the value to 0..max, so a press at either end leaves the progress
                // where it is.
                seekBar.setProgress(seekBar.getProgress() + 1);
            }
        });
        rootView.findViewById(R.id.btnDes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setProgress(seekBar.getProgress() - 1);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the end of a touch drag gets here; button presses call setProgress without
                // a tracking touch.
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /**
     * onStopTrackingTouch receives the inner seek bar, not this wrapper.
     */
    public interface ProgressListener {
        void onProgressChanged(int count);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
