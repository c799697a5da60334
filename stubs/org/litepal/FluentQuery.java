// Stand-in for the LitePal library's FluentQuery, written for this Maven/Robolectric build.
package org.litepal;

import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

/** A query built by LitePal.where(...), optionally limited, run by one of the find methods. */
public class FluentQuery {
    private final String[] conditions;
    private String limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDb.query(modelClass, conditions, limit);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalDb.query(modelClass, conditions, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindMultiExecutor<T> findAsync(final Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass));
    }
}
