/*
 * Saves and restores a list of LocalMedia items in a state Bundle under the "selectList" key, and
 * wraps such a list in a result Intent under "extra_result_media". Both times the list travels as
 * one Serializable value, so it must have a serializable runtime class.
 */
package rikka.shizuku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MediaSelectionUtils {
    public static List<LocalMedia> getSelectList(Bundle state) {
        // A null Bundle yields a new empty list, but a non-null Bundle without the key yields
        // null, so callers may still need a null check.
        if (state != null) {
            //noinspection unchecked
            return (List<LocalMedia>) state.getSerializable("selectList");
        }

        return new ArrayList<>();
    }

    public static void putSelectList(Bundle state, List<LocalMedia> localMediaList) {
        // The cast needs the list's runtime class to be Serializable, such as ArrayList; otherwise
        // a ClassCastException is thrown here.
        state.putSerializable("selectList", (Serializable) localMediaList);
    }


    public static Intent createResultIntent(List<LocalMedia> localMedias) {
        return new Intent().putExtra("extra_result_media", (Serializable) localMedias);
    }

    private WeakReference<Activity> activityRef;
    @Nullable
    Activity getActivity() {
        // Returns null both when no reference was set and when the Activity has been
        // garbage-collected.
        return activityRef != null ? activityRef.get() : null;
    }

}
