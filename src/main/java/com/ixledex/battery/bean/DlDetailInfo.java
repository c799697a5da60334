package com.ixledex.battery.bean;

/**
 * One downloaded file of a download's detail list: its name, path on disk and size text.
 */
public class DlDetailInfo {
    private final String name;
    private final String filePath;
    /**
     * Text already formatted for display, not a byte count; nothing here parses it.
     */
    private final String size;

    public DlDetailInfo(String name, String filePath, String size) {
        this.name = name;
        this.filePath = filePath;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSize() {
        return size;
    }
}
