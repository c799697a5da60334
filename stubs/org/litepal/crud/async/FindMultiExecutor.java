// Stand-in for the LitePal library's FindMultiExecutor, written for this Maven/Robolectric build.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Result of findAsync. listen() runs the query on the calling thread and posts onFinish to the
 * main looper, so the callback always arrives on the main thread after listen() returns.
 */
public class FindMultiExecutor<T> {
    private static Handler mainHandler;
    private final Callable<List<T>> query;

    public FindMultiExecutor(Callable<List<T>> query) {
        this.query = query;
    }

    public void listen(final FindMultiCallback<T> callback) {
        final List<T> result;
        try {
            // The query runs on the caller's thread, not on a LitePal worker thread.
            result = query.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (callback != null) {
            handler().post(() -> callback.onFinish(result));
        }
    }

    private static synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
