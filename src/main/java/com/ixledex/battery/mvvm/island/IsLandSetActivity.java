/*
 * Preview screen for the island view. preInit adjusts the window, and initView posts a task that
 * sizes the center view and then wires four seek bars. The seek bars move, widen, heighten and
 * lower the view, and each value is kept in an IsLandSetConfig. A change updates the view and the
 * config in memory at once, and the config is saved when a drag ends. Four buttons either replay
 * the animation for a charge state or close the screen.
 */
package com.ixledex.battery.mvvm.island;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.IsLandSetConfig;
import com.ixledex.battery.databinding.ActivityIslandsetLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.widget.CountSeekBar;

import rikka.shizuku.DisplayMetricsHelper;
import rikka.shizuku.vt0;
import rikka.shizuku.wp0;
import rikka.shizuku.xr2;
import rikka.shizuku.zk;

public class IsLandSetActivity extends BaseActivity<ActivityIslandsetLayoutBinding> implements View.OnClickListener {

    private void postInitIslandView() {
        final IsLandCenterView centerView = binding.centerView;
        // The lambda runs from the view's message queue after initView has returned.
        centerView.post(() -> applyIslandLayout(centerView));
    }

    private void initSeekBars() {
        // A single config instance is shared by all four listeners, so each save writes every
        // value changed so far.
        IsLandSetConfig config = new IsLandSetConfig().getValueNotNull();
        final IsLandCenterView centerView = binding.centerView;
        int screenWidth = DisplayMetricsHelper.getWidth();
        // The left range leaves room for the stored width progress, so the largest left offset is
        // the screen width minus that progress.
        binding.leftSeekBar.setMax(screenWidth - config.getWidthProgress());
        binding.leftSeekBar.setListener(new CountSeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int count) {
                centerView.setLeftMargin(count);
                binding.leftText.setText(count + "px");
                config.setLeftProgress(count);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                config.save();
            }
        });
        // The listener is attached before setProgress, so any callback raised while restoring the
        // saved value already reaches it.
        binding.leftSeekBar.setProgress(config.getLeftProgress());

        binding.widthSeekBar.setListener(new CountSeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int count) {
                // Progress is an offset above the minimum: progress 30 gives a width of 50, which
                // is shown and passed to setWidth before vt0.b is applied.
                final int width = centerView.getMinSize() + count;
                centerView.setWidth(width);
                binding.widthText.setText(width + "px");
                // The raw progress is stored, not the resulting width.
                config.setWidthProgress(count);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                config.save();
            }
        });

        binding.widthSeekBar.setProgress(config.getWidthProgress());

        // Sizes therefore range from 20 to 50, but setPointerSize caps the expanded height at 42.
        binding.heightSeekBar.setMax(30);

        binding.heightSeekBar.setListener(new CountSeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int count) {
                final int size = centerView.getMinSize() + count;
                centerView.setPointerSize(size);
                binding.heightText.setText(size + "px");
                config.setHeightProgress(count);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                config.save();
            }
        });

        binding.heightSeekBar.setProgress(config.getHeightProgress());

        binding.topSeekBar.setMax(200);

        binding.topSeekBar.setListener(new CountSeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int count) {
                vt0.c(centerView, count);
                config.setTopMargin(count);
                binding.topText.setText(count + "px");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                config.save();
            }
        });
        binding.topSeekBar.setProgress(config.getTopMargin());

    }

    private void applyIslandLayout(IsLandCenterView view) {
        // initSizes must run before initSeekBars, because restoring the seek bars calls setters
        // that rely on the width, padding and margins set there.
        view.initSizes();
        initSeekBars();
    }

    @Override
    public void initView() {
        wp0.g().e();

        zk.b(new View[]{binding.btnFull, binding.btnNotification, binding.btnFinish, binding.btnRemove}, 1000, this);
        postInitIslandView();

    }

    @Override
    public void preInit() {
        final WindowManager.LayoutParams windowLayout = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            xr2.a(windowLayout, 1);
            this.getWindow().setAttributes(windowLayout);
        }
        getWindow().getDecorView().setSystemUiVisibility(0x00000400 | 0x00000100);
    }

    @Override
    public void onClick(View v) {
        // setChargeState ignores the start while a sequence is running, so repeated taps during an
        // animation do not restart it.
        switch (v.getId()) {
            case R.id.btnFinish:
                finish();
                break;

            case R.id.btnNotification:
                binding.centerView.setChargeState(0);
                break;
            case R.id.btnRemove:
                binding.centerView.setChargeState(1);
                break;
            case R.id.btnFull:
                binding.centerView.setChargeState(2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_islandset_layout;
    }

}
