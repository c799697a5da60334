/*
 * Holds integer view ids. findViewById on an inflated view tree returns the view carrying one of
 * these ids, or null when that tree has none.
 */
package rikka.material;

public final class R$id {
    public static final int alertTitle = 2131296355;
    public static final int buttonPanel = 2131296427;
    /**
     * checked and unchecked are far apart in value, 2131296456 and 2131297547. The number says
     * nothing about which layout uses an id.
     */
    public static final int checked = 2131296456;
    public static final int contentPanel = 2131296482;
    public static final int custom = 2131296490;
    public static final int customPanel = 2131296491;
    public static final int design_about_icon = 2131296502;
    public static final int design_about_info = 2131296503;
    public static final int design_about_title = 2131296504;
    public static final int design_about_version = 2131296505;
    public static final int parentPanel = 2131297015;
    public static final int scrollIndicatorDown = 2131297135;
    public static final int scrollIndicatorUp = 2131297136;
    public static final int scrollView = 2131297137;
    public static final int spacer = 2131297198;
    public static final int textSpacerNoButtons = 2131297268;
    public static final int textSpacerNoTitle = 2131297269;
    public static final int titleDividerNoCustom = 2131297302;
    public static final int title_template = 2131297306;
    public static final int topPanel = 2131297312;
    public static final int unchecked = 2131297547;

    /**
     * Private constructor; the class is only a namespace for ids.
     */
    private R$id() {
    }
}
