/*
 * A Predicate over any object that hands the decision to IntentSanitizer.Builder.f.
 */
package rikka.shizuku;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate<Object> {
    @Override
    public final boolean test(Object o) {
        return IntentSanitizer.Builder.f(o);
    }
}
