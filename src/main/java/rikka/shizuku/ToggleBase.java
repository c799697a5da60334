package rikka.shizuku;

/**
 * Base of the library flags such as FlagBase: holds the state given at construction.
 */
public class ToggleBase {
    /**
     * Final and package-private: fixed by the constructor and readable only inside rikka.shizuku.
     */
    final boolean on;

    protected ToggleBase(boolean on) {
        this.on = on;
    }
}
