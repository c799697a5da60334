package com.huawei.hms.analytics;

/**
 * Stand-in for the HMS Analytics instance: keeps the channel, reports nothing.
 */
public class HiAnalyticsInstance {
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
