/*
 * JavaScript in a WebView can call getTime for the device clock in epoch milliseconds.
 */
package com.ixledex.battery.bean;

import android.webkit.JavascriptInterface;

public class MyJavascriptInterface {
    @JavascriptInterface
    public long getTime() {
        return System.currentTimeMillis();
    }
}
