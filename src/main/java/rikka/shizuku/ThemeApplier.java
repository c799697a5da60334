/*
 * Callback that applies an int value to a view using the given Theme.
 */
package rikka.shizuku;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

public interface ThemeApplier {
    void applyTheme(View view, int value, @NonNull Resources.Theme theme);
}
