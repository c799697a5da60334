/*
 * Builds a colour picker popup afresh on each f call, using the options held by d. The picked
 * colour lives in three fields: an opaque base from the swatches, a brightness percent and an
 * alpha byte. Swatch taps and slider moves update these fields and call refresh, which recolours
 * the preview and the text when they are shown. currentColor combines the three fields, and OK
 * hands that result to the observer after closing the popup.
 */
package rikka.shizuku;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Colour picker popup: a grid of colour swatches, optional brightness and alpha sliders, a preview
 * of the colour and its #AARRGGBB value. The OK button reports the colour to the observer.
 * Built with {@link d}.
 */
public class an {
    /**
     * Opaque colours laid out six to a row (COLUMNS), so the 21 entries fill three rows and half
     * of a fourth.
     */
    private static final int[] SWATCHES = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E,
            0xFF607D8B, 0xFF000000, 0xFFFFFFFF,
    };
    private static final int COLUMNS = 6;

    /** Receives the picked colour. */
    public interface e {
        void b(int color);
    }

    /** Builder of the popup. */
    public static class d {
        private final Context context;
        /**
         * White by default, which gives an opaque base and an alpha of 255.
         */
        private int initialColor = Color.WHITE;
        private boolean brightness;
        private boolean alpha;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean indicator;
        private boolean value;

        public d(Context context) {
            this.context = context;
        }

        /** The colour selected when the popup opens. */
        public d n(int color) {
            initialColor = color;
            return this;
        }

        /** Shows the brightness slider. */
        public d m(boolean enable) {
            brightness = enable;
            return this;
        }

        /** Shows the alpha slider. */
        public d l(boolean enable) {
            alpha = enable;
            return this;
        }

        public d o(String title) {
            okTitle = title;
            return this;
        }

        public d k(String title) {
            cancelTitle = title;
            return this;
        }

        /** Shows the preview of the colour. */
        public d p(boolean show) {
            indicator = show;
            return this;
        }

        /** Shows the colour's value as text. */
        public d q(boolean show) {
            value = show;
            return this;
        }

        public an j() {
            return new an(this);
        }
    }

    private final d options;
    private int baseColor;
    /**
     * 100 leaves the swatch as it is; lower values darken it in currentColor.
     */
    private int brightnessPercent = 100;
    private int alphaValue;
    private View indicatorView;
    private TextView valueText;

    private an(d options) {
        this.options = options;
        // The base is forced opaque and the alpha is kept apart, so 0x80FF0000 gives a base of
        // 0xFFFF0000 and an alphaValue of 128.
        baseColor = options.initialColor | 0xFF000000;
        alphaValue = Color.alpha(options.initialColor);
    }

    /** Shows the popup over the window that holds the view. */
    public void f(View parent, e observer) {
        // Each call builds a new view tree and popup, and fields such as indicatorView are
        // replaced by the latest call.
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 16);
        root.setPadding(pad, pad, pad, pad);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        int size = dp(context, 36);
        int margin = dp(context, 4);
        for (int swatch : SWATCHES) {
            View view = new View(context);
            view.setBackground(circle(swatch));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            view.setOnClickListener(v -> {
                // A swatch replaces the base and restores full brightness; the alpha stays as it
                // was.
                baseColor = swatch;
                brightnessPercent = 100;
                refresh();
            });
            grid.addView(view, lp);
        }
        root.addView(grid);

        if (options.brightness) {
            // Range 0 to 100, matching the percent scale used in currentColor.
            root.addView(slider(context, 100, brightnessPercent, progress -> {
                brightnessPercent = progress;
                refresh();
            }));
        }
        if (options.alpha) {
            // Range 0 to 255, the alpha byte.
            root.addView(slider(context, 255, alphaValue, progress -> {
                alphaValue = progress;
                refresh();
            }));
        }
        if (options.indicator) {
            // indicatorView and valueText stay null when their option is off, and refresh checks
            // for that.
            indicatorView = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 32));
            lp.topMargin = margin * 2;
            root.addView(indicatorView, lp);
        }
        if (options.value) {
            valueText = new TextView(context);
            valueText.setGravity(Gravity.CENTER);
            valueText.setTextColor(Color.DKGRAY);
            root.addView(valueText);
        }

        // Created before the buttons so both click listeners can dismiss it. It is focusable (the
        // last argument), so it takes key events such as back.
        PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(options.cancelTitle);
        cancel.setOnClickListener(v -> popup.dismiss());
        Button ok = new Button(context);
        ok.setText(options.okTitle);
        // Dismisses before reporting; with a null observer the button just closes the popup.
        ok.setOnClickListener(v -> {
            popup.dismiss();
            if (observer != null) {
                observer.b(currentColor());
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);

        // Fills the preview and the text with the initial colour before the popup appears.
        refresh();
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** The swatch scaled by the brightness, with the alpha. */
    private int currentColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        // Scales the HSV value: at 50 percent, pure red (value 1) becomes value 0.5, a dark red.
        hsv[2] = hsv[2] * brightnessPercent / 100f;
        int rgb = Color.HSVToColor(hsv);
        // Without the alpha slider the result is opaque, so an initial alpha below 255 is dropped.
        int a = options.alpha ? alphaValue : 0xFF;
        // Keeps only the RGB of the HSV result and puts the chosen alpha on top; for example, a =
        // 128 and rgb 0xFFFF0000 give 0x80FF0000.
        return (a << 24) | (rgb & 0x00FFFFFF);
    }

    private void refresh() {
        int color = currentColor();
        if (indicatorView != null) {
            indicatorView.setBackgroundColor(color);
        }
        if (valueText != null) {
            // Locale.ROOT keeps the digits ASCII. %08X prints the int as eight hex digits with the
            // alpha byte first, so opaque white reads #FFFFFFFF.
            valueText.setText(String.format(Locale.ROOT, "#%08X", color));
        }
    }

    private interface ProgressListener {
        void onProgress(int progress);
    }

    private static SeekBar slider(Context context, int max, int progress, ProgressListener listener) {
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // Only user drags reach the listener. The setProgress call in slider runs before
                // the listener is attached, so it fires nothing here anyway.
                if (fromUser) {
                    listener.onProgress(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return seekBar;
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        // A 2-pixel light grey ring keeps the white swatch visible on the white background.
        drawable.setStroke(2, Color.LTGRAY);
        return drawable;
    }

    /**
     * Converts density-independent pixels to pixels for this screen, truncating any fraction.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
