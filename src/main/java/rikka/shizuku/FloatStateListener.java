package rikka.shizuku;

/**
 * Float window library: a window's state changes. Every method does nothing unless overridden.
 */
public abstract class FloatStateListener {
    public void onShow() {
    }

    public void onHide() {
    }

    public void onDismiss() {
    }

    public void onUpdate(int position, int size) {
    }

    /**
     * The window was dragged or slid to x, y.
     */
    public void onPositionUpdate(int x, int y) {
    }
}
