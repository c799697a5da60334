/*
 * Adds image data to a file message body: thumbnail path and URL, a compress flag, and pixel
 * height and width. ChatAdapter reads thumbPath and thumbUrl to choose where the row thumbnail
 * loads from.
 */
package com.ixledex.battery.mvvm.feedback.ui.adapter;

public class ImageMsgBody extends FileMsgBody {
    private String thumbPath;
    private String thumbUrl;
    private boolean compress;
    private int height;
    private int width;

    public ImageMsgBody() {
    }

    /**
     * The third argument is stored in compress exactly as passed; height and width stay 0 and the
     * inherited file fields stay null.
     */
    public ImageMsgBody(String thumbPath, String thumbUrl, boolean sendOriginal) {
        this.thumbPath = thumbPath;
        this.thumbUrl = thumbUrl;
        this.compress = sendOriginal;
    }

    public static ImageMsgBody obtain(String thumbPath, String thumbUrl, boolean compress) {
        // Calling toString() on the arguments makes obtain throw NullPointerException if either
        // path or URL is null, so both must be non-null.
        return new ImageMsgBody(thumbPath.toString(), thumbUrl.toString(), compress);
    }

    public int getHeight() {
        return height;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {

        // Lists only the image fields; the inherited file fields are left out.
        return "ImageMsgBody{" +
                "thumbPath='" + thumbPath + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", compress=" + compress +
                ", height=" + height +
                ", width=" + width +
                '}';
    }
}
