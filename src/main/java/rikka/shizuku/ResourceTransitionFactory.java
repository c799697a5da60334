/*
 * Builds a Glide Transition for a resource from its DataSource and a boolean flag.
 */
package rikka.shizuku;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface ResourceTransitionFactory<R> {
    Transition<R> load(DataSource dataSource, boolean flag);
}
