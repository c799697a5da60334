package rikka.shizuku;

/**
 * Something a view model started that it cancels when it is cleared.
 */
public interface hd {
    /**
     * Cancels what was started; called when the owning view model is cleared.
     */
    void a();
}
