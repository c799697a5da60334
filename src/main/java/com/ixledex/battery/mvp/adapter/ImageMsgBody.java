/*
 * Image message bean that adds a thumbnail path and URL, a compress flag and height/width to the
 * inherited file fields. The three-argument constructor and obtain set only the thumbnail fields
 * and the flag. Height and width stay 0 until their setters run.
 */
package com.ixledex.battery.mvp.adapter;

/**
 * 图片消息 bean
 */
public class ImageMsgBody extends FileMsgBody {
    private String thumbPath;
    private String thumbUrl;  //图片消息 缩略图下载地址
    private boolean compress;

    private int height;
    private int width;

    public ImageMsgBody() {
    }

    public ImageMsgBody(String thumbPath, String thumbUrl, boolean compress) {
        this.thumbPath = thumbPath;
        this.thumbUrl = thumbUrl;
        this.compress = compress;
    }

    public static ImageMsgBody obtain(String thumbPath, String thumbUrl, boolean compress) {
        // Calling toString() on each argument makes obtain throw NullPointerException for a null
        // path or URL, whereas the constructor accepts null.
        ImageMsgBody imageMsgBody = new ImageMsgBody(thumbPath.toString(), thumbUrl.toString(), compress);
        return imageMsgBody;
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
        // Lists only this class's fields; inherited file fields such as the paths, md5 and size
        // are not included.
        return "ImageMsgBody{" +
                "thumbPath='" + thumbPath + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", compress=" + compress +
                ", height=" + height +
                ", width=" + width +
                '}';
    }
}
