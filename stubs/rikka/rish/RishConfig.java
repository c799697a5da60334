// Stand-in for Shizuku-API's rish (rikka.rish, not served): the binder and transaction codes the
// shell talks to. The real class loads librish (the native terminal), which is not built here.
package rikka.rish;

import android.os.IBinder;

public class RishConfig {
    private static IBinder binder;
    private static String interfaceToken;
    private static int transactionCodeStart;

    public static void init(IBinder binder, String interfaceToken, int transactionCodeStart) {
        RishConfig.binder = binder;
        RishConfig.interfaceToken = interfaceToken;
        RishConfig.transactionCodeStart = transactionCodeStart;
    }
}
