package rikka.shizuku;

/**
 * An item that a check adapter can mark selected.
 */
public interface CheckableItem {
    /**
     * The adapter reads the mark with getCheck and changes it with setCheck.
     */
    boolean getCheck();

    void setCheck(boolean check);
}
