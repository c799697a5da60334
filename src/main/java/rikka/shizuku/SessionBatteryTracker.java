/*
 * Records the start time and battery level when startSession is called and reports whole minutes
 * since then; subclasses supply onSample. The markers and start values stay at -1 until a session
 * starts.
 */
package rikka.shizuku;

import com.ixledex.battery.utils.battery.BatteryHelper;

public abstract class SessionBatteryTracker {
  public final BatteryHelper batteryHelper;
  protected int chargeMarker = -1;
  protected int dischargeMarker = -1;
  public int getElapsedMinutes() {
    long now = System.currentTimeMillis();
    // Integer division truncates, so 150000 ms gives 2 minutes. Before startSession the start time
    // is -1, so the span is measured from that sentinel.
    return (int) ((now - startTimeMillis) / 60000L);
  }

  public boolean isCharging() {
    return batteryHelper.isCharging();
  }
  public abstract void onSample();
  protected int startLevel = -1;

  protected long startTimeMillis = -1L;

  public void startSession() {
    startTimeMillis = System.currentTimeMillis();
    startLevel = batteryHelper.getLevel();
    dischargeMarker = -1;
    chargeMarker = -1;
  }

  public SessionBatteryTracker() {
    batteryHelper = BatteryHelper.getInstance();
  }
}
