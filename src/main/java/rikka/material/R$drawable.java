/*
 * Holds the integer ids of drawable resources. A caller gets a drawable by passing its id to
 * Resources.getDrawable or ContextCompat.getDrawable, and the field itself holds no image data.
 */
package rikka.material;

public final class R$drawable {
    /**
     * The ids rise with the alphabetical order but are not contiguous; for example, 2131230880 is
     * followed by 2131230959. No drawable id may be derived by arithmetic from another.
     */
    public static final int btn_expand_material_anim_24dp = 2131230880;
    public static final int fastscroll_thumb_material = 2131230959;
    public static final int fastscroll_track_material = 2131230960;
    public static final int ic_expand_less_24dp = 2131231012;
    public static final int ic_expand_less_to_more_animation_24dp = 2131231013;
    public static final int ic_expand_more_24dp = 2131231014;
    public static final int ic_expand_more_to_less_animation_24dp = 2131231015;
    public static final int list_divider = 2131231100;
    public static final int m3_popupmenu_background = 2131231105;
    public static final int m3_switch_thumb_dark = 2131231111;
    public static final int m3_switch_thumb_light = 2131231112;
    public static final int m3_switch_track_dark = 2131231113;
    public static final int m3_switch_track_light = 2131231114;
    public static final int material_button_outline_background = 2131231119;
    public static final int material_button_outline_background_dark = 2131231120;
    public static final int material_button_outline_foreground = 2131231121;
    public static final int scroll_indicator_material = 2131231255;
    public static final int selectable_item_background_rounded_corner_with_padding = 2131231262;

    /**
     * Private constructor; the class only groups these ids.
     */
    private R$drawable() {
    }
}
