/*
 * Holds the integer ids of two animation resources; Android loads each one when its id is passed
 * to a resource lookup.
 */
package rikka.material;

public final class R$anim {
    public static final int rd_dialog_enter = 2130772064;
    public static final int rd_dialog_exit = 2130772065;

    private R$anim() {
    }
}
