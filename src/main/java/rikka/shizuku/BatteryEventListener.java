/*
 * Callback for DownloadTask.BatteryEvent values, with two boolean checks that decide which events
 * it takes.
 */
package rikka.shizuku;

public interface BatteryEventListener {
    void onEvent(DownloadTask.BatteryEvent event);

    boolean accepts(DownloadTask.BatteryEvent eventType);

    boolean canHandle(DownloadTask.BatteryEvent eventType);
}
