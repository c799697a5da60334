package com.ixledex.battery;

/**
 * Binding variable ids, as the data binder mapper names them.
 */
public class BR {
    /**
     * Id 0 stands for every property at once; the other ids must match the checks in each
     * binding's setVariable.
     */
    public static final int _all = 0;
    public static final int SPUtils = 1;
    public static final int activity = 2;
    public static final int fragment = 3;
    public static final int key = 4;
    public static final int layout = 5;
    public static final int unlock = 6;
    public static final int user = 7;
}
