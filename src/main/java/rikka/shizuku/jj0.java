package rikka.shizuku;

/**
 * An item that a check adapter can mark selected.
 */
public interface jj0 {
    boolean getCheck();

    void setCheck(boolean check);
}
