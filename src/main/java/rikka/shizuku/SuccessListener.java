package rikka.shizuku;

/**
 * HMS tasks library: the success listener type a Task takes.
 */
public interface SuccessListener<TResult> {
}
