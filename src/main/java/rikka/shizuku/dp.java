package rikka.shizuku;

/**
 * App constants: the preference key that holds the server's app config (BaseConfig JSON) and
 * the ad SDK's app id.
 */
public class dp {
    /**
     * a is a preference key; c is handed to the ad SDK.
     */
    public static final String a = "base_config";
    public static final String c = "YOUR_AD_APP_ID";
}
