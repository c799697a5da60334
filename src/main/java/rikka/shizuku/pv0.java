package rikka.shizuku;

/**
 * Receives each value a BaseLiveData delivers.
 */
public interface pv0<T> {
    /**
     * Called with each value the live data delivers.
     */
    void onNext(T data);
}
