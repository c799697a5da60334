/*
 * Mutable bean for a file message: each private field has a plain getter and setter with no
 * checks. ImageMsgBody extends it with thumbnail, compress flag and height/width fields.
 */
package com.ixledex.battery.mvp.adapter;

/**
 * 文件消息体
 */
public class FileMsgBody extends MsgBody {
    private String displayName;
    private String ext;
    private String extra;
    private String localPath;
    private String md5;
    private String remoteUrl;
    /**
     * A long, so lengths beyond Integer.MAX_VALUE fit; it stays 0 until setSize is called.
     */
    private long size;

    public String getDisplayName() {
        return displayName;
    }

    public String getExt() {
        return ext;
    }

    public String getExtra() {
        return extra;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMd5() {
        return md5;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public long getSize() {
        return size;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
