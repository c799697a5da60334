/*
 * Holds the integer ids of three animator resources; Android loads each one by passing its id to
 * AnimatorInflater.
 */
package rikka.material;

public final class R$animator {
    public static final int ic_expand_to_less_animation = 2130837514;
    public static final int ic_expand_to_more_animation = 2130837515;
    public static final int material_button_outline_state_list_animator = 2130837525;

    private R$animator() {
    }
}
