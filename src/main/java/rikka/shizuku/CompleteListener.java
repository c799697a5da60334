package rikka.shizuku;

/**
 * HMS tasks library: the complete listener type a Task takes.
 */
public interface CompleteListener<TResult> {
}
