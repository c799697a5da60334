package rikka.shizuku;

import com.ixledex.battery.bean.MessageEvent;

/**
 * Tells the screens that the level moved: event 20 when it rose, 21 when it fell (the charge
 * page moves its battery fill on them).
 */
public class DefaultStateListener implements BatteryStateListener {
    /**
     * Only level steps post events; init, plug changes and full charge do nothing.
     */
    @Override
    public void init() {
    }

    @Override
    public void onPowerConnected() {
    }

    @Override
    public void onPowerDisconnected() {
    }

    @Override
    public void onLevelUp() {
        MessageEvent.post(MessageEvent.BATTERY_ADD);
    }

    @Override
    public void onLevelDown() {
        MessageEvent.post(MessageEvent.BATTERY_LOSS);
    }

    @Override
    public void onFullCharged() {
    }
}
