// Stand-in for Album 2.x (com.yanzhenjie.album), written for this build.
package com.yanzhenjie.album;

/** One picked media file: its path and the path of an image standing for it. */
public class AlbumFile {
    private String path;
    private String thumbPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
