/*
 * Implements every ScreenEventReceiver.Listener callback as empty, so a subclass overrides only
 * the screen, user, key, power or battery events it needs and ignores the rest.
 */
package rikka.shizuku;

/**
 * A ScreenEventReceiver.Listener that does nothing: override only the callbacks needed.
 */
public class SimpleScreenEventListener implements ScreenEventReceiver.Listener {
    @Override
    public void onScreenOn() {
    }

    @Override
    public void onScreenOff() {
    }

    @Override
    public void onUserPresent() {
    }

    @Override
    public void onPowerDisconnected() {
    }

    @Override
    public void onHomeKey() {
    }

    @Override
    public void onRecentApps() {
    }

    @Override
    public void onPowerConnected() {
    }

    @Override
    public void onBatteryLow() {
    }
}
