// Stand-in for Album 2.x (com.yanzhenjie.album), written for this build.
package com.yanzhenjie.album;

/** Receives the result of a pick. */
public interface Action<T> {
    void onAction(T result);
}
