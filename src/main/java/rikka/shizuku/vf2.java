package rikka.shizuku;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixledex.battery.R;

/**
 * Edits one spoken announcement: its text (where #电量# stands for the battery level) and, unless
 * n(true) hides it, the level that triggers it. The result reports the trimmed text and the new
 * level, or -1 when the level was not changed.
 */
public class vf2 extends Dialog {

    public interface d {
        void onResult(String content, int level);
    }

    private final EditText contentEdit;
    private final View levelLayout;
    private final TextView levelText;
    private final SeekBar levelSeekBar;
    private d listener;
    private boolean levelHidden;
    /**
     * Stays -1 until m is called. A confirmed level equal to this value is reported as unchanged.
     */
    private int initialLevel = -1;

    public vf2(Context context) {
        super(context);
        setContentView(R.layout.collab_dialog_tts_setting);
        contentEdit = findViewById(R.id.ttsContentEdit);
        levelLayout = findViewById(R.id.ttsLevelLayout);
        levelText = findViewById(R.id.ttsLevelText);
        levelSeekBar = findViewById(R.id.ttsLevelSeekBar);
        // Levels are battery percentages, 0 to 100.
        levelSeekBar.setMax(100);
        levelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label both for user drags and for setProgress in m.
                showLevel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.ttsCancelButton).setOnClickListener(v -> dismiss());
        findViewById(R.id.ttsConfirmButton).setOnClickListener(v -> confirm());
    }

    /** Fills in the current text and level (-1 for a row without a level). */
    public void m(String content, int level) {
        contentEdit.setText(content == null ? "" : content);
        contentEdit.setSelection(contentEdit.getText().length());
        initialLevel = level;
        // A negative level leaves the seek bar where it was. Such rows also need n(true), or
        // confirm reports that position as a new level.
        if (level >= 0) {
            // Levels above 100 show as 100. Example: m(text, 120) confirmed untouched reports 100,
            // because 100 differs from 120.
            levelSeekBar.setProgress(Math.min(level, 100));
            showLevel(levelSeekBar.getProgress());
        }
    }

    /** Hides the level choice, for the announcement that has none. */
    public void n(boolean hideLevel) {
        levelHidden = hideLevel;
        levelLayout.setVisibility(hideLevel ? View.GONE : View.VISIBLE);
    }

    public void setOnTTSSettingListener(d listener) {
        this.listener = listener;
    }

    private void showLevel(int level) {
        levelText.setText(getContext().getString(R.string.collab_tts_level, level));
    }

    private void confirm() {
        String content = contentEdit.getText().toString().trim();
        int level = levelSeekBar.getProgress();
        // -1 tells the listener "no change": either the level is hidden or it equals the one given
        // to m.
        if (levelHidden || level == initialLevel) {
            level = -1;
        }
        // The listener runs only after the dialog is dismissed, and only if one was set.
        dismiss();
        if (listener != null) {
            listener.onResult(content, level);
        }
    }
}
