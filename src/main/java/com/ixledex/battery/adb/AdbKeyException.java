package com.ixledex.battery.adb;

/**
 * The adb key could not be made or loaded, so no connection to adbd could be tried; the starter
 * asks the user to check wireless debugging.
 */
public class AdbKeyException extends Exception {

    /**
     * Takes only a cause, so the message becomes the cause's toString, or null when there is no
     * cause.
     */
    public AdbKeyException(Throwable cause) {
        super(cause);
    }
}
