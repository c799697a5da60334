package rikka.shizuku;

/**
 * Stand-in for the third-party SDK start that runs once the privacy terms are accepted (those
 * SDKs are hosts not rebuilt here): it records that the start ran.
 */
public class q61 {
    private static final q61 instance = new q61();
    private boolean started;

    public static q61 b() {
        return instance;
    }

    public void a() {
        started = true;
    }
}
