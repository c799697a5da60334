// Stand-in for Album 2.x (com.yanzhenjie.album), written for this build.
package com.yanzhenjie.album.api.choice;

import android.content.Context;

import com.yanzhenjie.album.api.VideoSingleWrapper;

/** Chooses how many videos a pick returns. */
public final class VideoChoice {
    private final Context context;

    public VideoChoice(Context context) {
        this.context = context;
    }

    public VideoSingleWrapper singleChoice() {
        return new VideoSingleWrapper(context);
    }
}
