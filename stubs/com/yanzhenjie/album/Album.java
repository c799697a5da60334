// Stand-in for Album 2.x (com.yanzhenjie.album), written for this build.
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.choice.VideoChoice;

/** Entry point: Album.video(context).singleChoice()...onResult(action).start(). */
public final class Album {
    private Album() {
    }

    public static VideoChoice video(Context context) {
        return new VideoChoice(context);
    }
}
