package rikka.shizuku;

/**
 * HMS tasks library: the failure listener type a Task takes.
 */
public interface FailureListener {
}
