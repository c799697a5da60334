/*
 * Implements the androidx Predicate over Uri, so it can be passed where a Uri predicate is
 * expected; test returns whatever the static IntentSanitizer.Builder.i call yields for the given
 * uri.
 */
package rikka.shizuku;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentUriFilter implements Predicate<Uri> {
    @Override
    public final boolean test(Uri uri) {
        return IntentSanitizer.Builder.i(uri);
    }
}
