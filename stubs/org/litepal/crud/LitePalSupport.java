// Stand-in for the LitePal library's LitePalSupport base class, written for this Maven/Robolectric
// build.
package org.litepal.crud;

import android.util.Log;

import org.litepal.LitePalDb;

import java.util.ArrayList;
import java.util.List;

/** Base class of stored models; baseObjId is the row id, 0 while the object is unsaved. */
public class LitePalSupport {
    private long baseObjId;
    private transient List<String> fieldsToSetToDefault;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    /** Inserts when unsaved (and sets baseObjId), otherwise rewrites every column of the row. */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed for " + getClass().getName(), e);
            return false;
        }
    }

    /** As save(), but a failure is thrown instead of returned. */
    public void saveThrows() {
        if (baseObjId > 0) {
            LitePalDb.update(getClass(), LitePalDb.values(this, false, null), baseObjId);
        } else {
            baseObjId = LitePalDb.insert(getClass(), LitePalDb.values(this, false, null));
        }
    }

    /**
     * Writes the fields not holding their Java default (plus those passed to setToDefault) into the
     * row with that id; returns the number of rows updated.
     */
    public int update(long id) {
        try {
            return LitePalDb.update(getClass(), LitePalDb.values(this, true, fieldsToSetToDefault), id);
        } finally {
            fieldsToSetToDefault = null;
        }
    }

    /** Makes the next update(id) write this field's Java default (0, false or null). */
    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) fieldsToSetToDefault = new ArrayList<>();
        fieldsToSetToDefault.add(fieldName);
    }

    /** Deletes this object's row and marks it unsaved; returns the number of rows deleted. */
    public int delete() {
        if (baseObjId <= 0) return 0;
        int rows = LitePalDb.delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }
}
