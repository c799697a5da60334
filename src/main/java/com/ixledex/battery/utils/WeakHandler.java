package com.ixledex.battery.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler on the calling thread's looper that holds its callback only weakly from the queued
 * messages, so a pending message does not keep the callback's owner alive. The callback lives as
 * long as this WeakHandler.
 */
public class WeakHandler {
    /**
     * This strong reference keeps the callback alive as long as this object. The queued messages
     * reach it only through the weak reference.
     */
    private final Handler.Callback callback;
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        // Must be created on a thread that has a Looper; myLooper() is null elsewhere.
        handler = new ExecHandler(Looper.myLooper(), new WeakReference<>(callback));
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * A null token removes every pending message.
     */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    /**
     * Static, so it holds no reference to the enclosing WeakHandler.
     */
    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        ExecHandler(Looper looper, WeakReference<Handler.Callback> callback) {
            super(looper);
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback cb = callback.get();
            // Once the callback has been collected, messages are dropped.
            if (cb != null) {
                cb.handleMessage(msg);
            }
        }
    }
}
