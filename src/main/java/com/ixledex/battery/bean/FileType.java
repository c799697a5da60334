/*
 * Maps a file name to a category label by its extension, which is compared case-insensitively
 * against fixed lists checked in a fixed order, with 其他 as the fallback.
 */
package com.ixledex.battery.bean;

import java.util.Locale;

/**
 * The kind of a file named by its extension, as shown in the download detail list.
 */
public class FileType {
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};
    private static final String[] VIDEO = {"mp4", "mkv", "avi", "mov", "flv", "wmv", "3gp", "rmvb", "ts", "webm"};
    private static final String[] AUDIO = {"mp3", "wav", "flac", "aac", "ogg", "m4a", "amr", "wma"};
    private static final String[] DOCUMENT = {"txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"};
    private static final String[] ARCHIVE = {"zip", "rar", "7z", "tar", "gz"};

    public static String fileType(String name) {
        String ext = "";
        if (name != null) {
            int dot = name.lastIndexOf('.');
            // A dot must exist and must not be the last character. For example, "movie.tar.gz"
            // gives "gz" and "photo.JPG" gives "jpg"; "notes." or a name with no dot leaves ext
            // empty, which no list contains, so the result is the fallback.
            if (dot >= 0 && dot < name.length() - 1) {
                // Locale.ROOT keeps lower-casing independent of the device language; under a
                // Turkish locale, for example, "JPG" would not lower-case to "jpg".
                ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            }
        }
        // The first list that matches decides the label; apk is tested on its own after all five
        // lists.
        if (has(IMAGE, ext)) return "图片";
        if (has(VIDEO, ext)) return "视频";
        if (has(AUDIO, ext)) return "音频";
        if (has(DOCUMENT, ext)) return "文档";
        if (has(ARCHIVE, ext)) return "压缩包";
        if ("apk".equals(ext)) return "安装包";
        return "其他";
    }

    private static boolean has(String[] list, String ext) {
        for (String item : list) {
            if (item.equals(ext)) return true;
        }
        return false;
    }
}
