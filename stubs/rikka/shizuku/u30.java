package rikka.shizuku;

/**
 * Stand-in for the ad platform's opening time for this app (the ad SDK is a host not rebuilt
 * here): the platform has not opened ads, so only the app's own config (BaseConfig) turns them on.
 */
public class u30 {
    public static long a() {
        return Long.MAX_VALUE;
    }
}
