/*
 * Holds the fields of a file message as plain properties with getters and setters and no
 * validation: local path, remote URL, display name, size, extension, MD5 string and an extra
 * string. After the no-argument constructor, every field is null or 0. ImageMsgBody builds on it,
 * and ChatAdapter's send-status logic matches it with instanceof.
 */
package com.ixledex.battery.mvvm.feedback.ui.adapter;

public class FileMsgBody extends MsgBody {

    private String localPath;
    private String remoteUrl;
    private String displayName;
    private long size;
    private String ext;
    private String md5;
    private String extra;

    public FileMsgBody() {
    }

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
