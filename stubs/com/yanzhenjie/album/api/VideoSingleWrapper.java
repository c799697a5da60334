// Stand-in for Album 2.x (com.yanzhenjie.album), written for this build.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * Single video pick without a picker screen: start() takes the newest video in MediaStore and
 * hands it to the result action on the main thread (thumb path = the video path). With no video
 * (or no readable MediaStore) the pick counts as cancelled and the action is not called. camera
 * and columnCount only concern the picker screen and are kept for the caller's chain.
 */
public final class VideoSingleWrapper {
    private final Context context;
    private Action<ArrayList<AlbumFile>> result;

    public VideoSingleWrapper(Context context) {
        this.context = context;
    }

    public VideoSingleWrapper camera(boolean hasCamera) {
        return this;
    }

    public VideoSingleWrapper columnCount(int count) {
        return this;
    }

    public VideoSingleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return this;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String path = newestVideo();
            if (path == null || result == null) return;
            AlbumFile file = new AlbumFile();
            file.setPath(path);
            file.setThumbPath(path);
            ArrayList<AlbumFile> files = new ArrayList<>();
            files.add(file);
            result.onAction(files);
        });
    }

    private String newestVideo() {
        String[] projection = {MediaStore.Video.Media.DATA};
        try (Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (RuntimeException e) { // no permission or no provider: treated as cancelled
            return null;
        }
    }
}
