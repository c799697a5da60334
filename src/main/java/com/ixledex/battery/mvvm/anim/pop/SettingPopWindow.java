package com.ixledex.battery.mvvm.anim.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.StyleBean;

import org.litepal.LitePal;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import rikka.shizuku.PrefsHelper;

/**
 * Bottom panel that applies a charge animation style and its playback options. The options are
 * the settings the players read: anim_level (show the level), anim_sound, anim_repeat (loop
 * instead of stopping after anim_time seconds) and anim_horizontal (play only in portrait).
 * Applying makes the style the selected one (isSelect 1) and sets anim_type to its kind: 0 web,
 * 1 video, 3 the built-in default. A user's own video is kept as a stored style (dataType 1).
 */
public class SettingPopWindow extends BasePopupWindow {
    private static final int MIN_TIME = 5;
    private static final int MAX_TIME = 60;

    private final StyleBean style;
    private final CompoundButton levelSwitch;
    private final CompoundButton soundSwitch;
    private final CompoundButton repeatSwitch;
    private final CompoundButton portraitSwitch;
    private final SeekBar timeSeekBar;
    private final TextView timeText;

    public SettingPopWindow(Context context, StyleBean style) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.style = style;
        setPopupGravity(Gravity.BOTTOM);
        levelSwitch = findViewById(R.id.animLevelSwitch);
        soundSwitch = findViewById(R.id.animSoundSwitch);
        repeatSwitch = findViewById(R.id.animRepeatSwitch);
        portraitSwitch = findViewById(R.id.animPortraitSwitch);
        timeSeekBar = findViewById(R.id.animTimeSeekBar);
        timeText = findViewById(R.id.animTimeText);
        // Progress counts from 0, so it equals seconds minus MIN_TIME. For example, progress 0 to
        // 55 means 5 to 60 seconds.
        timeSeekBar.setMax(MAX_TIME - MIN_TIME);
        timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label only. Nothing is stored until apply.
                showTime(progress + MIN_TIME);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A looping animation has no play time.
        repeatSwitch.setOnCheckedChangeListener((button, checked) -> timeSeekBar.setEnabled(!checked));
        findViewById(R.id.animCancelButton).setOnClickListener(v -> dismiss());
        findViewById(R.id.animApplyButton).setOnClickListener(this::onApply);
        loadSettings();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.collab_pop_anim_setting);
    }

    /** Shows the panel with the stored settings. */
    @Override
    public void showPopupWindow() {
        // Settings are reloaded on each show, so after a cancel the panel shows the stored values,
        // not the unsaved edits.
        loadSettings();
        super.showPopupWindow();
    }

    private void loadSettings() {
        PrefsHelper sp = PrefsHelper.getInstance();
        levelSwitch.setChecked(sp.getBoolean("anim_level", true));
        soundSwitch.setChecked(sp.getBoolean("anim_sound", true));
        repeatSwitch.setChecked(sp.getBoolean("anim_repeat", false));
        portraitSwitch.setChecked(sp.getBoolean("anim_horizontal", true));
        // A stored value outside 5 to 60 is clamped. For example, 90 shows as 60 and is saved as
        // 60 on apply.
        int time = Math.max(MIN_TIME, Math.min(MAX_TIME, sp.getInt("anim_time", 10)));
        timeSeekBar.setProgress(time - MIN_TIME);
        timeSeekBar.setEnabled(!repeatSwitch.isChecked());
        showTime(time);
    }

    private void showTime(int seconds) {
        timeText.setText(getContext().getString(R.string.collab_anim_time, seconds));
    }

    private void onApply(View view) {
        PrefsHelper sp = PrefsHelper.getInstance();
        sp.putBoolean("anim_level", levelSwitch.isChecked());
        sp.putBoolean("anim_sound", soundSwitch.isChecked());
        sp.putBoolean("anim_repeat", repeatSwitch.isChecked());
        sp.putBoolean("anim_horizontal", portraitSwitch.isChecked());
        // Saved even while repeat is on and the bar is disabled.
        sp.putInt("anim_time", timeSeekBar.getProgress() + MIN_TIME);
        selectStyle();
        // The style screens reload their lists (and the selected style) on this event.
        MessageEvent.post(MessageEvent.ANIM_CHANGE);
        App.showToastAsync("设置成功");
        dismiss();
    }

    private void selectStyle() {
        // Without a style only the options are saved, and anim_type keeps its previous value.
        if (style == null) {
            return;
        }
        int type;
        // A default style is never stored. The earlier selection is still cleared below, so no row
        // stays selected.
        if (style.isDefault()) {
            type = StyleBean.DEFAULT;
        } else if (style.isVideo()) {
            type = StyleBean.VIDEO;
        } else {
            type = StyleBean.WEB;
        }
        // The style came through an Intent, so it is a copy without its row id: a stored video is
        // found again by its path.
        StyleBean storedVideo = null;
        if (type == StyleBean.VIDEO) {
            // If several stored videos share the path, the first one found is reused.
            storedVideo = LitePal.where("dataType = ? and url = ?", String.valueOf(StyleBean.VIDEO), style.getUrl())
                    .findFirst(StyleBean.class);
        }
        // Passing the stored video keeps it from being unselected and then selected again in the
        // same step.
        clearSelection(storedVideo);
        if (type == StyleBean.VIDEO) {
            // A video with no stored row is inserted as a new row when it is saved.
            StyleBean video = storedVideo != null ? storedVideo : style;
            video.setIsSelect(StyleBean.USER_SELECT);
            video.save();
        } else if (type == StyleBean.WEB) {
            style.setIsSelect(StyleBean.USER_SELECT);
            // The web style has no row id, so this saves a new row for each apply.
            style.save();
        }
        PrefsHelper.getInstance().putInt("anim_type", type);
    }

    /**
     * Drops the previous selection: a selected web style is only a record of the choice and is
     * deleted, a selected video stays in the user's list unselected.
     */
    private void clearSelection(StyleBean keep) {
        List<StyleBean> selected = LitePal.where("isSelect = ?", String.valueOf(StyleBean.USER_SELECT))
                .find(StyleBean.class);
        for (StyleBean bean : selected) {
            // Rows are compared by row id because keep is a different object from the one loaded
            // here.
            if (keep != null && bean.getBaseObjId() == keep.getBaseObjId()) {
                continue;
            }
            if (bean.isVideo()) {
                bean.setIsSelect(0);
                bean.save();
            } else {
                bean.delete();
            }
        }
    }
}
