package com.ixledex.battery.bean;

/**
 * One row of the float window: a metric's title, its value text and its bar progress (0-100).
 */
public class FloatValueBean {
    private String title;
    private String value;
    private int progress;
    /**
     * Whether the row shows its progress bar ("float_percent").
     */
    private boolean openProgress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isOpenProgress() {
        return openProgress;
    }

    public void setOpenProgress(boolean openProgress) {
        this.openProgress = openProgress;
    }
}
