/*
 * Holds the ids of four layout resources, each inflated by passing its id to
 * LayoutInflater.inflate.
 */
package rikka.material;

public final class R$layout {
    public static final int dialog_about = 2131492986;
    public static final int rd_alert_dialog = 2131493182;
    public static final int rd_alert_dialog_actions = 2131493183;
    public static final int rd_alert_dialog_title = 2131493184;

    private R$layout() {
    }
}
