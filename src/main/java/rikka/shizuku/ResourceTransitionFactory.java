package rikka.shizuku;

import com.bumptech.glide.load.DataSource;

public interface ResourceTransitionFactory<R> {
    /**
     * Returns a transition for the given Glide data source and flag.
     */
    ResourceTransition<R> load(DataSource dataSource, boolean flag);
}
