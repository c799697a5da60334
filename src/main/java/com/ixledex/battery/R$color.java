/*
 * Maps each color resource name to a fixed int identifier, so other code can name a color through
 * a Java constant instead of a string. Every member is a public static final int except one
 * private constructor, so there are no methods, no mutable state and no call order to respect. The
 * values form one unbroken block from 0x7f060000 to 0x7f060597, each exactly one above the
 * constant declared before it, with names laid out in character-code order. Callers only read
 * these numbers; nothing here turns an identifier into an actual color value.
 */
package com.ixledex.battery;

/**
 * Final, holding only static constants and a private constructor, so it is never instantiated or
 * subclassed and acts purely as a namespace. Each field is a static final int set from a constant
 * expression, which makes it a compile-time constant: javac copies the number into every class
 * that uses it, reading it does not initialize this class, and it may serve as a switch case
 * label. A changed value here therefore reaches a caller only after that caller is recompiled too.
 */
public final class R$color {
  /**
   * Entry 0 of the block: 0x7f060000 minus the shared base 0x7f060000 leaves 0. It comes before
   * everything else because uppercase 'D' (0x44) sorts ahead of every lowercase letter. Java names
   * are case-sensitive, so this is a different constant from dimgray further down, which holds
   * 0x7f0600c9, entry 201; swapping one for the other still compiles but selects another resource.
   */
  public static final int DimGray = 0x7f060000;

  /**
   * Opens a run of 25 abc_-prefixed constants, entries 1 through 0x19. Names that differ only in a
   * _dark or _light ending land side by side, dark first because 'd' precedes 'l'. Each such
   * pair's IDs therefore differ by exactly one, as 0x7f060001 and 0x7f060002 do here.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

  public static final int abc_btn_colored_text_material = 0x7f060004;

  public static final int abc_color_highlight_material = 0x7f060005;

  public static final int abc_decor_view_status_guard = 0x7f060006;

  public static final int abc_decor_view_status_guard_light = 0x7f060007;

  public static final int abc_hint_foreground_material_dark = 0x7f060008;

  public static final int abc_hint_foreground_material_light = 0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

  public static final int abc_primary_text_material_dark = 0x7f06000c;

  public static final int abc_primary_text_material_light = 0x7f06000d;

  /**
   * A bare name sorts before its own extensions, so abc_search_url_text takes entry 0x0e (14) and
   * its _normal, _pressed and _selected forms follow at 15, 16 and 17. They appear in the
   * alphabetical order of those endings, which says nothing about the order in which any state is
   * used.
   */
  public static final int abc_search_url_text = 0x7f06000e;

  public static final int abc_search_url_text_normal = 0x7f06000f;

  public static final int abc_search_url_text_pressed = 0x7f060010;

  public static final int abc_search_url_text_selected = 0x7f060011;

  public static final int abc_secondary_text_material_dark = 0x7f060012;

  public static final int abc_secondary_text_material_light = 0x7f060013;

  public static final int abc_tint_btn_checkable = 0x7f060014;

  public static final int abc_tint_default = 0x7f060015;

  public static final int abc_tint_edittext = 0x7f060016;

  public static final int abc_tint_seek_thumb = 0x7f060017;

  public static final int abc_tint_spinner = 0x7f060018;

  public static final int abc_tint_switch_track = 0x7f060019;

  /**
   * At entry 0x1a (26), the first name past the abc_ run, which confirms that run ends at entry
   * 25.
   */
  public static final int about_bg = 0x7f06001a;

  public static final int accent_material_dark = 0x7f06001b;

  public static final int accent_material_light = 0x7f06001c;

  /**
   * active_color sits at entry 0x1d (29) while inactive_color sits at 0x101 (257), because
   * placement follows spelling alone. Nothing in the numbers ties related names together, so code
   * must not derive one ID from another by adding an offset.
   */
  public static final int active_color = 0x7f06001d;

  public static final int adb_bg = 0x7f06001e;

  public static final int adb_desc = 0x7f06001f;

  public static final int adb_icon_color = 0x7f060020;

  /**
   * album-prefixed names fill entries 0x21 to 0x2d (33 to 45), 13 constants. Inside the run a
   * shorter name wins and uppercase letters decide the rest: albumColorPrimary, then
   * albumColorPrimaryBlack, then albumColorPrimaryDark, since 'B' precedes 'D'.
   */
  public static final int albumColorPrimary = 0x7f060021;

  public static final int albumColorPrimaryBlack = 0x7f060022;

  public static final int albumColorPrimaryDark = 0x7f060023;

  public static final int albumFontDark = 0x7f060024;

  public static final int albumFontHint = 0x7f060025;

  public static final int albumFontLight = 0x7f060026;

  public static final int albumIconDark = 0x7f060027;

  public static final int albumLoadingDark = 0x7f060028;

  public static final int albumPageLight = 0x7f060029;

  public static final int albumSelectorNormal = 0x7f06002a;

  public static final int albumSheetBottom = 0x7f06002b;

  public static final int albumSheetLayer = 0x7f06002c;

  public static final int albumTransparent = 0x7f06002d;

  /**
   * Entry 0x2e (46). Against the album names the third character decides, 'b' in album before 'i'
   * here; androidx_core_ then follows because 'l' precedes 'n'.
   */
  public static final int aliceblue = 0x7f06002e;

  public static final int androidx_core_ripple_material_light = 0x7f06002f;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060030;

  public static final int antiquewhite = 0x7f060031;

  /**
   * Entry 0x32 (50); it lands between antiquewhite and aqua because "an" sorts before "ap" and
   * "app" before "aq".
   */
  public static final int app_def = 0x7f060032;

  public static final int aqua = 0x7f060033;

  public static final int aquamarine = 0x7f060034;

  public static final int azure = 0x7f060035;

  public static final int background_dark = 0x7f060036;

  public static final int background_floating_material_dark = 0x7f060037;

  public static final int background_floating_material_light = 0x7f060038;

  public static final int background_light = 0x7f060039;

  public static final int background_material_dark = 0x7f06003a;

  public static final int background_material_light = 0x7f06003b;

  public static final int bar_grey = 0x7f06003c;

  public static final int bar_grey_90 = 0x7f06003d;

  public static final int beige = 0x7f06003e;

  public static final int bisque = 0x7f06003f;

  /**
   * black, black_night and black_transparent take entries 0x40 to 0x42 (64 to 66). blanchedalmond
   * follows at 0x43 because "blac" sorts before "blan".
   */
  public static final int black = 0x7f060040;

  /**
   * A _night name is an independent constant with its own ID, here one above black at 0x41 (65).
   * The class holds no link between the two, so any pairing lives in the code that chooses between
   * them.
   */
  public static final int black_night = 0x7f060041;

  public static final int black_transparent = 0x7f060042;

  public static final int blanchedalmond = 0x7f060043;

  /**
   * blue through blue_trans occupy entries 0x44 to 0x48 (68 to 72). blueviolet comes after
   * blue_trans at 0x49 because '_' (0x5f) sorts before 'v'.
   */
  public static final int blue = 0x7f060044;

  public static final int blue_backup = 0x7f060045;

  public static final int blue_battery = 0x7f060046;

  public static final int blue_dark = 0x7f060047;

  public static final int blue_trans = 0x7f060048;

  public static final int blueviolet = 0x7f060049;

  /**
   * The six bright_foreground constants, entries 0x4a to 0x4f, order first by the middle word
   * (disabled, then inverse, then the bare material form) and only then dark before light.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f06004a;

  public static final int bright_foreground_disabled_material_light = 0x7f06004b;

  public static final int bright_foreground_inverse_material_dark = 0x7f06004c;

  public static final int bright_foreground_inverse_material_light = 0x7f06004d;

  public static final int bright_foreground_material_dark = 0x7f06004e;

  public static final int bright_foreground_material_light = 0x7f06004f;

  public static final int brown = 0x7f060050;

  /**
   * Four browser_actions_ constants at 0x51 to 0x54 (81 to 84); the endings bg_grey,
   * divider_color, text_color and title_color set their order.
   */
  public static final int browser_actions_bg_grey = 0x7f060051;

  public static final int browser_actions_divider_color = 0x7f060052;

  public static final int browser_actions_text_color = 0x7f060053;

  public static final int browser_actions_title_color = 0x7f060054;

  public static final int btn_background = 0x7f060055;

  /**
   * Three state triples follow at 0x56 to 0x5e: filled background, ghost border and ghost text.
   * Each triple runs disabled, normal, pressed, since 'd' < 'n' < 'p'.
   */
  public static final int btn_filled_blue_bg_disabled = 0x7f060056;

  public static final int btn_filled_blue_bg_normal = 0x7f060057;

  public static final int btn_filled_blue_bg_pressed = 0x7f060058;

  public static final int btn_ghost_blue_border_disabled = 0x7f060059;

  public static final int btn_ghost_blue_border_normal = 0x7f06005a;

  public static final int btn_ghost_blue_border_pressed = 0x7f06005b;

  public static final int btn_ghost_blue_text_disabled = 0x7f06005c;

  public static final int btn_ghost_blue_text_normal = 0x7f06005d;

  public static final int btn_ghost_blue_text_pressed = 0x7f06005e;

  public static final int btn_stork_color = 0x7f06005f;

  public static final int burlywood = 0x7f060060;

  /**
   * Entry 0x61 (97). buttonSelect sorts ahead of button_material_dark at 0x62 because uppercase
   * 'S' (0x53) is below '_' (0x5f).
   */
  public static final int buttonSelect = 0x7f060061;

  public static final int button_material_dark = 0x7f060062;

  public static final int button_material_light = 0x7f060063;

  public static final int cadetblue = 0x7f060064;

  /**
   * card_bg at 0x65 (101) and card_bg_night at 0x66 come before cardview_dark_background at 0x67.
   * "card_" beats "cardv" because '_' precedes 'v'.
   */
  public static final int card_bg = 0x7f060065;

  public static final int card_bg_night = 0x7f060066;

  public static final int cardview_dark_background = 0x7f060067;

  public static final int cardview_light_background = 0x7f060068;

  public static final int cardview_shadow_end_color = 0x7f060069;

  public static final int cardview_shadow_start_color = 0x7f06006a;

  public static final int charge_bg = 0x7f06006b;

  public static final int chartreuse = 0x7f06006c;

  public static final int chocolate = 0x7f06006d;

  /**
   * One color/press/trigger triple at 0x6e to 0x70 (110 to 112). The same three endings recur for
   * main_bt at 0x288 to 0x28a, normal_bt at 0x4c5 to 0x4c7 and setting_bt at 0x53e to 0x540, each
   * kept together only by sorting.
   */
  public static final int clean_bt_color = 0x7f06006e;

  public static final int clean_bt_press_color = 0x7f06006f;

  public static final int clean_bt_trigger_color = 0x7f060070;

  public static final int clone_xunlei_color = 0x7f060071;

  /**
   * colorAccent through colorPrimary_night hold entries 0x72 to 0x76 (114 to 118), and every
   * color_ name follows from 0x77. That is because uppercase letters (0x41 to 0x5a) sort before
   * '_' (0x5f); for the same reason colorPrimaryDark and colorPrimaryLight come ahead of
   * colorPrimary_night.
   */
  public static final int colorAccent = 0x7f060072;

  public static final int colorPrimary = 0x7f060073;

  public static final int colorPrimaryDark = 0x7f060074;

  public static final int colorPrimaryLight = 0x7f060075;

  public static final int colorPrimary_night = 0x7f060076;

  /**
   * The characters after color_ are only part of the name. The ID is still the position in the
   * list, 0x77 (119) here, and carries no information about the color the resource holds.
   */
  public static final int color_333333 = 0x7f060077;

  public static final int color_333333_night = 0x7f060078;

  public static final int color_4d = 0x7f060079;

  public static final int color_53 = 0x7f06007a;

  public static final int color_666666 = 0x7f06007b;

  public static final int color_69 = 0x7f06007c;

  /**
   * Entry 0x7d (125) falls between color_69 at 0x7c and color_757575 at 0x7e. "69" sorts before
   * "6F" because '9' (0x39) is below 'F' (0x46).
   */
  public static final int color_6FC411 = 0x7f06007d;

  public static final int color_757575 = 0x7f06007e;

  public static final int color_999999 = 0x7f06007f;

  /**
   * Entry 0x80 (128), one above color_999999 at 0x7f; a name and its _night extension are adjacent
   * only when no other name sorts between them.
   */
  public static final int color_999999_night = 0x7f060080;

  /**
   * Entry 0x81 (129) comes before color_eeeeee at 0x82 (130) because uppercase 'F' (0x46) is below
   * lowercase 'e' (0x65). Letter case in a name can therefore move an entry across a whole range
   * of others.
   */
  public static final int color_FC8D00 = 0x7f060081;

  public static final int color_eeeeee = 0x7f060082;

  public static final int color_f0 = 0x7f060083;

  public static final int color_f2 = 0x7f060084;

  public static final int color_fa = 0x7f060085;

  public static final int color_orange = 0x7f060086;

  /**
   * Entry 0x87 (135), right after color_orange, because "colo" sorts before "cora".
   */
  public static final int coral = 0x7f060087;

  public static final int cornflowerblue = 0x7f060088;

  public static final int cornsilk = 0x7f060089;

  public static final int crimson = 0x7f06008a;

  public static final int cyan = 0x7f06008b;

  /**
   * dark-prefixed names fill entries 0x8c to 0x9c (140 to 156), 17 constants from darkblue to
   * darkviolet. The letter after "dark" alone sets their order.
   */
  public static final int darkblue = 0x7f06008c;

  public static final int darkcyan = 0x7f06008d;

  public static final int darkgoldenrod = 0x7f06008e;

  public static final int darkgray = 0x7f06008f;

  public static final int darkgreen = 0x7f060090;

  public static final int darkkhaki = 0x7f060091;

  public static final int darkmagenta = 0x7f060092;

  public static final int darkolivegreen = 0x7f060093;

  public static final int darkorange = 0x7f060094;

  public static final int darkorchid = 0x7f060095;

  public static final int darkred = 0x7f060096;

  public static final int darksalmon = 0x7f060097;

  public static final int darkseagreen = 0x7f060098;

  public static final int darkslateblue = 0x7f060099;

  public static final int darkslategray = 0x7f06009a;

  public static final int darkturquoise = 0x7f06009b;

  public static final int darkviolet = 0x7f06009c;

  /**
   * Entries 0x9d and 0x9e; both sort before design_ because "dee" precedes "des".
   */
  public static final int deeppink = 0x7f06009d;

  public static final int deepskyblue = 0x7f06009e;

  /**
   * Opens the design_ run, entries 0x9f to 0xc4 (159 to 196), 38 constants.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f06009f;

  public static final int design_box_stroke_color = 0x7f0600a0;

  /**
   * The design_dark_default_color_ set (0xa1 to 0xad) and the design_default_color_ set (0xae to
   * 0xba) hold 13 names each with the same endings in the same order. So matching members sit 13
   * apart, 0xa1 versus 0xae for _background, but only because the two sets agree; adding a name to
   * one would break that spacing.
   */
  public static final int design_dark_default_color_background = 0x7f0600a1;

  public static final int design_dark_default_color_error = 0x7f0600a2;

  public static final int design_dark_default_color_on_background = 0x7f0600a3;

  public static final int design_dark_default_color_on_error = 0x7f0600a4;

  public static final int design_dark_default_color_on_primary = 0x7f0600a5;

  public static final int design_dark_default_color_on_secondary = 0x7f0600a6;

  public static final int design_dark_default_color_on_surface = 0x7f0600a7;

  public static final int design_dark_default_color_primary = 0x7f0600a8;

  public static final int design_dark_default_color_primary_dark = 0x7f0600a9;

  public static final int design_dark_default_color_primary_variant = 0x7f0600aa;

  public static final int design_dark_default_color_secondary = 0x7f0600ab;

  public static final int design_dark_default_color_secondary_variant = 0x7f0600ac;

  public static final int design_dark_default_color_surface = 0x7f0600ad;

  public static final int design_default_color_background = 0x7f0600ae;

  public static final int design_default_color_error = 0x7f0600af;

  public static final int design_default_color_on_background = 0x7f0600b0;

  public static final int design_default_color_on_error = 0x7f0600b1;

  public static final int design_default_color_on_primary = 0x7f0600b2;

  public static final int design_default_color_on_secondary = 0x7f0600b3;

  public static final int design_default_color_on_surface = 0x7f0600b4;

  public static final int design_default_color_primary = 0x7f0600b5;

  public static final int design_default_color_primary_dark = 0x7f0600b6;

  public static final int design_default_color_primary_variant = 0x7f0600b7;

  public static final int design_default_color_secondary = 0x7f0600b8;

  public static final int design_default_color_secondary_variant = 0x7f0600b9;

  public static final int design_default_color_surface = 0x7f0600ba;

  public static final int design_error = 0x7f0600bb;

  /**
   * Seven fab shadow and stroke constants at 0xbc to 0xc2 (188 to 194), ordered by the word after
   * design_fab_ and then by the position words.
   */
  public static final int design_fab_shadow_end_color = 0x7f0600bc;

  public static final int design_fab_shadow_mid_color = 0x7f0600bd;

  public static final int design_fab_shadow_start_color = 0x7f0600be;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600bf;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600c0;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600c1;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600c2;

  public static final int design_icon_tint = 0x7f0600c3;

  public static final int design_snackbar_background_color = 0x7f0600c4;

  /**
   * Four dim_foreground constants at 0xc5 to 0xc8 (197 to 200); the disabled pair comes before the
   * plain pair because "d" precedes "m".
   */
  public static final int dim_foreground_disabled_material_dark = 0x7f0600c5;

  public static final int dim_foreground_disabled_material_light = 0x7f0600c6;

  public static final int dim_foreground_material_dark = 0x7f0600c7;

  public static final int dim_foreground_material_light = 0x7f0600c8;

  /**
   * Entry 0xc9 (201). dimgray sorts after dim_foreground_material_light because '_' (0x5f) is
   * below 'g'; its uppercase twin DimGray is the very first constant.
   */
  public static final int dimgray = 0x7f0600c9;

  /**
   * Entries 0xca to 0xcc (202 to 204). The endings 1, 2 and 3 stay in numeric order here only
   * because each is a single digit.
   */
  public static final int disChargeitem1 = 0x7f0600ca;

  public static final int disChargeitem2 = 0x7f0600cb;

  public static final int disChargeitem3 = 0x7f0600cc;

  /**
   * Three constants sharing one prefix take 0xcd to 0xcf (205 to 207). The _translucent form
   * follows the plain theme_color name because a name sorts before its own extensions.
   */
  public static final int dkplayer_background_color = 0x7f0600cd;

  public static final int dkplayer_theme_color = 0x7f0600ce;

  public static final int dkplayer_theme_color_translucent = 0x7f0600cf;

  public static final int dodgerblue = 0x7f0600d0;

  /**
   * Eight dsb_ constants at 0xd1 to 0xd8 (209 to 216). Each _color_list name follows its _color
   * sibling, as dsb_progress_color 0xd2 then dsb_progress_color_list 0xd3.
   * dsb_ripple_color_focused (0xd4) comes before dsb_ripple_color_list (0xd5) because 'f' < 'l'.
   */
  public static final int dsb_disabled_color = 0x7f0600d1;

  public static final int dsb_progress_color = 0x7f0600d2;

  public static final int dsb_progress_color_list = 0x7f0600d3;

  public static final int dsb_ripple_color_focused = 0x7f0600d4;

  public static final int dsb_ripple_color_list = 0x7f0600d5;

  public static final int dsb_ripple_color_pressed = 0x7f0600d6;

  public static final int dsb_track_color = 0x7f0600d7;

  public static final int dsb_track_color_list = 0x7f0600d8;

  public static final int ec_store_window_background = 0x7f0600d9;

  public static final int edit_bg = 0x7f0600da;

  /**
   * gray_1, gray_10 and gray_7 sit at 0xdb, 0xdc and 0xdd (219 to 221), which shows plain text
   * ordering. "10" precedes "7" because '1' < '7', so these numbers are not in numeric order.
   */
  public static final int emui_color_gray_1 = 0x7f0600db;

  public static final int emui_color_gray_10 = 0x7f0600dc;

  public static final int emui_color_gray_7 = 0x7f0600dd;

  /**
   * Entries 0xde and 0xdf; the _dark/_light pair stays adjacent because no other name sorts
   * between them.
   */
  public static final int error_color_material_dark = 0x7f0600de;

  public static final int error_color_material_light = 0x7f0600df;

  public static final int firebrick = 0x7f0600e0;

  public static final int floralwhite = 0x7f0600e1;

  /**
   * Entry 0xe2 (226). The bare foreground name precedes foreground_material_dark at 0xe3 and
   * foreground_material_light at 0xe4.
   */
  public static final int foreground = 0x7f0600e2;

  public static final int foreground_material_dark = 0x7f0600e3;

  public static final int foreground_material_light = 0x7f0600e4;

  public static final int forestgreen = 0x7f0600e5;

  public static final int fuchsia = 0x7f0600e6;

  public static final int gainsboro = 0x7f0600e7;

  public static final int ghostwhite = 0x7f0600e8;

  public static final int gold = 0x7f0600e9;

  public static final int goldenrod = 0x7f0600ea;

  /**
   * Entry 0xeb (235), ahead of gray at 0xec because "gras" sorts before "gray".
   */
  public static final int grassgreen = 0x7f0600eb;

  public static final int gray = 0x7f0600ec;

  public static final int gray_8f = 0x7f0600ed;

  public static final int gray_cc = 0x7f0600ee;

  public static final int gray_line = 0x7f0600ef;

  /**
   * green through green_trans fill entries 0xf0 to 0xf9 (240 to 249), ten constants; greenyellow
   * follows at 0xfa (250) because '_' precedes 'y'.
   */
  public static final int green = 0x7f0600f0;

  public static final int green_backup = 0x7f0600f1;

  public static final int green_battery = 0x7f0600f2;

  /**
   * The _light_ names at 0xf4 to 0xf6 sit between green_dark (0xf3) and green_main (0xf7), since
   * "d" < "l" < "m".
   */
  public static final int green_dark = 0x7f0600f3;

  public static final int green_light_backup = 0x7f0600f4;

  public static final int green_light_dark = 0x7f0600f5;

  public static final int green_light_trans = 0x7f0600f6;

  public static final int green_main = 0x7f0600f7;

  public static final int green_night = 0x7f0600f8;

  public static final int green_trans = 0x7f0600f9;

  public static final int greenyellow = 0x7f0600fa;

  public static final int highlighted_text_material_dark = 0x7f0600fb;

  public static final int highlighted_text_material_light = 0x7f0600fc;

  public static final int honeydew = 0x7f0600fd;

  public static final int hotpink = 0x7f0600fe;

  /**
   * image_overlay_false is entry 0xff (255) and image_overlay_true is 0x100 (256). The entry
   * number grows past two hex digits here while the upper bytes stay 0x7f06, because in the
   * Android resource-ID layout the entry index has 16 bits of its own.
   */
  public static final int image_overlay_false = 0x7f0600ff;

  public static final int image_overlay_true = 0x7f060100;

  public static final int inactive_color = 0x7f060101;

  public static final int indianred = 0x7f060102;

  public static final int indigo = 0x7f060103;

  /**
   * Entries 0x104 and 0x105 (260 and 261); "sel" sorts before "whi".
   */
  public static final int item_select = 0x7f060104;

  public static final int item_white = 0x7f060105;

  public static final int ivory = 0x7f060106;

  public static final int khaki = 0x7f060107;

  public static final int lavender = 0x7f060108;

  public static final int lavenderblush = 0x7f060109;

  public static final int lawngreen = 0x7f06010a;

  /**
   * Entry 0x10b (267); it sits between lawngreen and lemonchiffon because "leg" precedes "lem".
   */
  public static final int legacy_icon_background = 0x7f06010b;

  public static final int lemonchiffon = 0x7f06010c;

  public static final int lightblue = 0x7f06010d;

  public static final int lightcoral = 0x7f06010e;

  public static final int lightcyan = 0x7f06010f;

  public static final int lightgoldenrodyellow = 0x7f060110;

  public static final int lightgray = 0x7f060111;

  public static final int lightgreen = 0x7f060112;

  public static final int lightpink = 0x7f060113;

  public static final int lightsalmon = 0x7f060114;

  public static final int lightseagreen = 0x7f060115;

  public static final int lightskyblue = 0x7f060116;

  public static final int lightslategray = 0x7f060117;

  public static final int lightsteelblue = 0x7f060118;

  public static final int lightyellow = 0x7f060119;

  public static final int lime = 0x7f06011a;

  public static final int limegreen = 0x7f06011b;

  /**
   * line, line_bg, line_color and line_night take 0x11c to 0x11f (284 to 287). The _night form
   * lands three entries after line, not one, because _bg and _color sort between them.
   */
  public static final int line = 0x7f06011c;

  public static final int line_bg = 0x7f06011d;

  public static final int line_color = 0x7f06011e;

  public static final int line_night = 0x7f06011f;

  public static final int linen = 0x7f060120;

  /**
   * login at 0x121 (289) with login_night right after it at 0x122.
   */
  public static final int login = 0x7f060121;

  public static final int login_night = 0x7f060122;

  /**
   * Opens the m3_ run, entries 0x123 to 0x285 (291 to 645), 355 constants and the largest
   * single-prefix run here. It precedes main_bg because '3' (0x33) sorts before 'a'.
   */
  public static final int m3_appbar_overlay_color = 0x7f060123;

  public static final int m3_assist_chip_icon_tint_color = 0x7f060124;

  public static final int m3_assist_chip_stroke_color = 0x7f060125;

  public static final int m3_button_background_color_selector = 0x7f060126;

  public static final int m3_button_foreground_color_selector = 0x7f060127;

  public static final int m3_button_outline_color_selector = 0x7f060128;

  /**
   * Entry 0x129 (297); the _selector extension follows at 0x12a because a name sorts before its
   * own extensions.
   */
  public static final int m3_button_ripple_color = 0x7f060129;

  public static final int m3_button_ripple_color_selector = 0x7f06012a;

  public static final int m3_calendar_item_disabled_text = 0x7f06012b;

  public static final int m3_calendar_item_stroke_color = 0x7f06012c;

  public static final int m3_card_foreground_color = 0x7f06012d;

  public static final int m3_card_ripple_color = 0x7f06012e;

  public static final int m3_card_stroke_color = 0x7f06012f;

  public static final int m3_checkbox_button_icon_tint = 0x7f060130;

  public static final int m3_checkbox_button_tint = 0x7f060131;

  public static final int m3_chip_assist_text_color = 0x7f060132;

  public static final int m3_chip_background_color = 0x7f060133;

  public static final int m3_chip_ripple_color = 0x7f060134;

  public static final int m3_chip_stroke_color = 0x7f060135;

  public static final int m3_chip_text_color = 0x7f060136;

  /**
   * m3_dark_ names fill 0x137 to 0x140 (311 to 320), ten constants, and m3_default_ follows at
   * 0x141 because "da" precedes "de".
   */
  public static final int m3_dark_default_color_primary_text = 0x7f060137;

  public static final int m3_dark_default_color_secondary_text = 0x7f060138;

  public static final int m3_dark_highlighted_text = 0x7f060139;

  public static final int m3_dark_hint_foreground = 0x7f06013a;

  public static final int m3_dark_primary_text_disable_only = 0x7f06013b;

  public static final int m3_dark_text_color_highlighted = 0x7f06013c;

  public static final int m3_dark_text_color_hint = 0x7f06013d;

  public static final int m3_dark_text_color_primary = 0x7f06013e;

  public static final int m3_dark_text_color_primary_disable_only = 0x7f06013f;

  public static final int m3_dark_text_color_secondary = 0x7f060140;

  public static final int m3_default_color_primary_text = 0x7f060141;

  public static final int m3_default_color_secondary_text = 0x7f060142;

  /**
   * m3_dynamic_ text-related names run 0x143 to 0x14c (323 to 332); the dynamic_dark_ ones come
   * first because "da" precedes "de" and "h".
   */
  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060143;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060144;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f060145;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f060146;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060147;

  public static final int m3_dynamic_default_color_primary_text = 0x7f060148;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f060149;

  public static final int m3_dynamic_highlighted_text = 0x7f06014a;

  public static final int m3_dynamic_hint_foreground = 0x7f06014b;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f06014c;

  public static final int m3_efab_ripple_color_selector = 0x7f06014d;

  public static final int m3_elevated_chip_background_color = 0x7f06014e;

  public static final int m3_fab_efab_background_color_selector = 0x7f06014f;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f060150;

  public static final int m3_fab_ripple_color_selector = 0x7f060151;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f060152;

  public static final int m3_highlighted_text = 0x7f060153;

  public static final int m3_hint_foreground = 0x7f060154;

  public static final int m3_icon_button_icon_color_selector = 0x7f060155;

  public static final int m3_light_text_color_highlighted = 0x7f060156;

  public static final int m3_light_text_color_hint = 0x7f060157;

  public static final int m3_light_text_color_primary = 0x7f060158;

  public static final int m3_light_text_color_primary_disable_only = 0x7f060159;

  public static final int m3_light_text_color_secondary = 0x7f06015a;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f06015b;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f06015c;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f06015d;

  public static final int m3_navigation_item_background_color = 0x7f06015e;

  public static final int m3_navigation_item_icon_tint = 0x7f06015f;

  public static final int m3_navigation_item_ripple_color = 0x7f060160;

  public static final int m3_navigation_item_text_color = 0x7f060161;

  public static final int m3_popupmenu_overlay_color = 0x7f060162;

  public static final int m3_primary_text_disable_only = 0x7f060163;

  public static final int m3_radiobutton_button_tint = 0x7f060164;

  public static final int m3_radiobutton_ripple_tint = 0x7f060165;

  /**
   * m3_ref_palette_ spans 0x166 (358) to 0x1f6 (502), 145 constants: black, then eleven groups of
   * 13 tones, then white. black and white bracket the rest because 'b' and 'w' lie outside the
   * group words d, e, n, p, s and t.
   */
  public static final int m3_ref_palette_black = 0x7f060166;

  /**
   * Tone numbers sort as text, so each 13-entry group runs 0, 10, 100, 20, 30, 40, 50, 60, 70, 80,
   * 90, 95, 99: neutral0 is 0x167, neutral10 0x168, neutral100 0x169 and neutral20 0x16a. Code
   * that walks tones in numeric order must reference each constant by name rather than step from a
   * base ID.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060167;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060168;

  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060169;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f06016a;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f06016b;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f06016c;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f06016d;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f06016e;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f06016f;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060170;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060171;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060172;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060173;

  /**
   * neutral_variant0 at 0x174 (372) follows neutral99 at 0x173, because '9' (0x39) sorts before
   * '_' (0x5f).
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060174;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060175;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060176;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060177;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060178;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060179;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f06017a;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f06017b;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f06017c;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f06017d;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f06017e;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f06017f;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060180;

  /**
   * The dynamic primary group starts at 0x181 (385). Secondary follows at 0x18e and tertiary at
   * 0x19b, each exactly 13 after the last.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f060181;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f060182;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f060183;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f060184;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f060185;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f060186;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f060187;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060188;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060189;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f06018a;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f06018b;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f06018c;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f06018d;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f06018e;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06018f;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060190;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f060191;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f060192;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f060193;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f060194;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060195;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060196;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060197;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060198;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060199;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f06019a;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f06019b;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f06019c;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f06019d;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f06019e;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f06019f;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f0601a0;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f0601a1;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f0601a2;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f0601a3;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f0601a4;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f0601a5;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f0601a6;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f0601a7;

  /**
   * The error group at 0x1a8 (424) appears only in the non-dynamic set. That gives five dynamic
   * groups and six plain ones, and 5 + 6 = 11 groups of 13 between black and white.
   */
  public static final int m3_ref_palette_error0 = 0x7f0601a8;

  public static final int m3_ref_palette_error10 = 0x7f0601a9;

  public static final int m3_ref_palette_error100 = 0x7f0601aa;

  public static final int m3_ref_palette_error20 = 0x7f0601ab;

  public static final int m3_ref_palette_error30 = 0x7f0601ac;

  public static final int m3_ref_palette_error40 = 0x7f0601ad;

  public static final int m3_ref_palette_error50 = 0x7f0601ae;

  public static final int m3_ref_palette_error60 = 0x7f0601af;

  public static final int m3_ref_palette_error70 = 0x7f0601b0;

  public static final int m3_ref_palette_error80 = 0x7f0601b1;

  public static final int m3_ref_palette_error90 = 0x7f0601b2;

  public static final int m3_ref_palette_error95 = 0x7f0601b3;

  public static final int m3_ref_palette_error99 = 0x7f0601b4;

  public static final int m3_ref_palette_neutral0 = 0x7f0601b5;

  public static final int m3_ref_palette_neutral10 = 0x7f0601b6;

  public static final int m3_ref_palette_neutral100 = 0x7f0601b7;

  public static final int m3_ref_palette_neutral20 = 0x7f0601b8;

  public static final int m3_ref_palette_neutral30 = 0x7f0601b9;

  public static final int m3_ref_palette_neutral40 = 0x7f0601ba;

  public static final int m3_ref_palette_neutral50 = 0x7f0601bb;

  public static final int m3_ref_palette_neutral60 = 0x7f0601bc;

  public static final int m3_ref_palette_neutral70 = 0x7f0601bd;

  public static final int m3_ref_palette_neutral80 = 0x7f0601be;

  public static final int m3_ref_palette_neutral90 = 0x7f0601bf;

  public static final int m3_ref_palette_neutral95 = 0x7f0601c0;

  public static final int m3_ref_palette_neutral99 = 0x7f0601c1;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f0601c2;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f0601c3;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f0601c4;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f0601c5;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f0601c6;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f0601c7;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f0601c8;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f0601c9;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f0601ca;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f0601cb;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f0601cc;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f0601cd;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f0601ce;

  public static final int m3_ref_palette_primary0 = 0x7f0601cf;

  public static final int m3_ref_palette_primary10 = 0x7f0601d0;

  public static final int m3_ref_palette_primary100 = 0x7f0601d1;

  public static final int m3_ref_palette_primary20 = 0x7f0601d2;

  public static final int m3_ref_palette_primary30 = 0x7f0601d3;

  public static final int m3_ref_palette_primary40 = 0x7f0601d4;

  public static final int m3_ref_palette_primary50 = 0x7f0601d5;

  public static final int m3_ref_palette_primary60 = 0x7f0601d6;

  public static final int m3_ref_palette_primary70 = 0x7f0601d7;

  public static final int m3_ref_palette_primary80 = 0x7f0601d8;

  public static final int m3_ref_palette_primary90 = 0x7f0601d9;

  public static final int m3_ref_palette_primary95 = 0x7f0601da;

  public static final int m3_ref_palette_primary99 = 0x7f0601db;

  public static final int m3_ref_palette_secondary0 = 0x7f0601dc;

  public static final int m3_ref_palette_secondary10 = 0x7f0601dd;

  public static final int m3_ref_palette_secondary100 = 0x7f0601de;

  public static final int m3_ref_palette_secondary20 = 0x7f0601df;

  public static final int m3_ref_palette_secondary30 = 0x7f0601e0;

  public static final int m3_ref_palette_secondary40 = 0x7f0601e1;

  public static final int m3_ref_palette_secondary50 = 0x7f0601e2;

  public static final int m3_ref_palette_secondary60 = 0x7f0601e3;

  public static final int m3_ref_palette_secondary70 = 0x7f0601e4;

  public static final int m3_ref_palette_secondary80 = 0x7f0601e5;

  public static final int m3_ref_palette_secondary90 = 0x7f0601e6;

  public static final int m3_ref_palette_secondary95 = 0x7f0601e7;

  public static final int m3_ref_palette_secondary99 = 0x7f0601e8;

  public static final int m3_ref_palette_tertiary0 = 0x7f0601e9;

  public static final int m3_ref_palette_tertiary10 = 0x7f0601ea;

  public static final int m3_ref_palette_tertiary100 = 0x7f0601eb;

  public static final int m3_ref_palette_tertiary20 = 0x7f0601ec;

  public static final int m3_ref_palette_tertiary30 = 0x7f0601ed;

  public static final int m3_ref_palette_tertiary40 = 0x7f0601ee;

  public static final int m3_ref_palette_tertiary50 = 0x7f0601ef;

  public static final int m3_ref_palette_tertiary60 = 0x7f0601f0;

  public static final int m3_ref_palette_tertiary70 = 0x7f0601f1;

  public static final int m3_ref_palette_tertiary80 = 0x7f0601f2;

  public static final int m3_ref_palette_tertiary90 = 0x7f0601f3;

  public static final int m3_ref_palette_tertiary95 = 0x7f0601f4;

  public static final int m3_ref_palette_tertiary99 = 0x7f0601f5;

  public static final int m3_ref_palette_white = 0x7f0601f6;

  /**
   * Entry 0x1f7 (503), the first m3_ name after the palette. "sel" sorts after "ref".
   */
  public static final int m3_selection_control_ripple_color_selector = 0x7f0601f7;

  public static final int m3_simple_item_ripple_color = 0x7f0601f8;

  public static final int m3_slider_active_track_color = 0x7f0601f9;

  public static final int m3_slider_halo_color = 0x7f0601fa;

  public static final int m3_slider_inactive_track_color = 0x7f0601fb;

  public static final int m3_slider_thumb_color = 0x7f0601fc;

  /**
   * m3_state_off_color and m3_state_on_color at 0x1fd and 0x1fe; "of" sorts before "on".
   */
  public static final int m3_state_off_color = 0x7f0601fd;

  public static final int m3_state_on_color = 0x7f0601fe;

  /**
   * Six switch constants at 0x1ff to 0x204. Thumb names precede track names, and each group runs
   * color_dark, color_light, tint.
   */
  public static final int m3_switch_thumb_color_dark = 0x7f0601ff;

  public static final int m3_switch_thumb_color_light = 0x7f060200;

  public static final int m3_switch_thumb_tint = 0x7f060201;

  public static final int m3_switch_track_color_dark = 0x7f060202;

  public static final int m3_switch_track_color_light = 0x7f060203;

  public static final int m3_switch_track_tint = 0x7f060204;

  /**
   * The static dark scheme set fills 0x205 to 0x21e (517 to 542), 26 constants.
   */
  public static final int m3_sys_color_dark_background = 0x7f060205;

  public static final int m3_sys_color_dark_error = 0x7f060206;

  public static final int m3_sys_color_dark_error_container = 0x7f060207;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f060208;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f060209;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f06020a;

  public static final int m3_sys_color_dark_on_background = 0x7f06020b;

  public static final int m3_sys_color_dark_on_error = 0x7f06020c;

  public static final int m3_sys_color_dark_on_error_container = 0x7f06020d;

  public static final int m3_sys_color_dark_on_primary = 0x7f06020e;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f06020f;

  public static final int m3_sys_color_dark_on_secondary = 0x7f060210;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f060211;

  public static final int m3_sys_color_dark_on_surface = 0x7f060212;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f060213;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f060214;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f060215;

  public static final int m3_sys_color_dark_outline = 0x7f060216;

  public static final int m3_sys_color_dark_primary = 0x7f060217;

  public static final int m3_sys_color_dark_primary_container = 0x7f060218;

  public static final int m3_sys_color_dark_secondary = 0x7f060219;

  public static final int m3_sys_color_dark_secondary_container = 0x7f06021a;

  public static final int m3_sys_color_dark_surface = 0x7f06021b;

  public static final int m3_sys_color_dark_surface_variant = 0x7f06021c;

  public static final int m3_sys_color_dark_tertiary = 0x7f06021d;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f06021e;

  /**
   * The dynamic dark set fills 0x21f to 0x234 (543 to 564), 22 constants, four fewer than the
   * static dark set. It has no error, error_container, on_error or on_error_container names, so
   * code choosing among these sets cannot assume each offers the same names.
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f06021f;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060220;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060221;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060222;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f060223;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f060224;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060225;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f060226;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060227;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f060228;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060229;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f06022a;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06022b;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f06022c;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f06022d;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f06022e;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f06022f;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060230;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f060231;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060232;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060233;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060234;

  /**
   * The dynamic light set fills 0x235 to 0x24a (565 to 586), 22 constants, matching the dynamic
   * dark set name for name.
   */
  public static final int m3_sys_color_dynamic_light_background = 0x7f060235;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060236;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060237;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060238;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f060239;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f06023a;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f06023b;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f06023c;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06023d;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f06023e;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f06023f;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060240;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060241;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f060242;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f060243;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060244;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f060245;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060246;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f060247;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f060248;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f060249;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f06024a;

  /**
   * The static light set fills 0x24b to 0x264 (587 to 612). It mirrors the static dark set name
   * for name, so matching names sit 0x46 (70) apart, for example _dark_background at 0x205 and
   * _light_background at 0x24b. That gap is 26 + 22 + 22 entries and would shift if any set in
   * between changed.
   */
  public static final int m3_sys_color_light_background = 0x7f06024b;

  public static final int m3_sys_color_light_error = 0x7f06024c;

  public static final int m3_sys_color_light_error_container = 0x7f06024d;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f06024e;

  public static final int m3_sys_color_light_inverse_primary = 0x7f06024f;

  public static final int m3_sys_color_light_inverse_surface = 0x7f060250;

  public static final int m3_sys_color_light_on_background = 0x7f060251;

  public static final int m3_sys_color_light_on_error = 0x7f060252;

  public static final int m3_sys_color_light_on_error_container = 0x7f060253;

  public static final int m3_sys_color_light_on_primary = 0x7f060254;

  public static final int m3_sys_color_light_on_primary_container = 0x7f060255;

  public static final int m3_sys_color_light_on_secondary = 0x7f060256;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f060257;

  public static final int m3_sys_color_light_on_surface = 0x7f060258;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f060259;

  public static final int m3_sys_color_light_on_tertiary = 0x7f06025a;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f06025b;

  public static final int m3_sys_color_light_outline = 0x7f06025c;

  public static final int m3_sys_color_light_primary = 0x7f06025d;

  public static final int m3_sys_color_light_primary_container = 0x7f06025e;

  public static final int m3_sys_color_light_secondary = 0x7f06025f;

  public static final int m3_sys_color_light_secondary_container = 0x7f060260;

  public static final int m3_sys_color_light_surface = 0x7f060261;

  public static final int m3_sys_color_light_surface_variant = 0x7f060262;

  public static final int m3_sys_color_light_tertiary = 0x7f060263;

  public static final int m3_sys_color_light_tertiary_container = 0x7f060264;

  /**
   * m3_tabs_icon_color (0x265) and m3_tabs_ripple_color (0x266) come after the m3_sys_ sets
   * because "t" follows "s".
   */
  public static final int m3_tabs_icon_color = 0x7f060265;

  public static final int m3_tabs_ripple_color = 0x7f060266;

  public static final int m3_text_button_background_color_selector = 0x7f060267;

  public static final int m3_text_button_foreground_color_selector = 0x7f060268;

  public static final int m3_text_button_ripple_color_selector = 0x7f060269;

  public static final int m3_textfield_filled_background_color = 0x7f06026a;

  public static final int m3_textfield_indicator_text_color = 0x7f06026b;

  public static final int m3_textfield_input_text_color = 0x7f06026c;

  public static final int m3_textfield_label_color = 0x7f06026d;

  public static final int m3_textfield_stroke_color = 0x7f06026e;

  /**
   * m3_thumb_ at 0x26f to 0x274, then m3_timepicker_ at 0x275 to 0x27e, then m3_tonal_ at 0x27f.
   * "th" < "ti" < "to" sets the order.
   */
  public static final int m3_thumb_disabled_color_dark = 0x7f06026f;

  public static final int m3_thumb_disabled_color_light = 0x7f060270;

  public static final int m3_thumb_disabled_on_color_dark = 0x7f060271;

  public static final int m3_thumb_disabled_on_color_light = 0x7f060272;

  public static final int m3_thumb_off_color_dark = 0x7f060273;

  public static final int m3_thumb_off_color_light = 0x7f060274;

  public static final int m3_timepicker_button_background_color = 0x7f060275;

  public static final int m3_timepicker_button_ripple_color = 0x7f060276;

  public static final int m3_timepicker_button_text_color = 0x7f060277;

  public static final int m3_timepicker_clock_text_color = 0x7f060278;

  public static final int m3_timepicker_display_background_color = 0x7f060279;

  public static final int m3_timepicker_display_ripple_color = 0x7f06027a;

  public static final int m3_timepicker_display_stroke_color = 0x7f06027b;

  public static final int m3_timepicker_display_text_color = 0x7f06027c;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f06027d;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f06027e;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f06027f;

  /**
   * The last six m3_ names, 0x280 to 0x285; m3_track_on_color_light at 0x285 (645) closes the run.
   */
  public static final int m3_track_disabled_on_color_dark = 0x7f060280;

  public static final int m3_track_disabled_on_color_light = 0x7f060281;

  public static final int m3_track_off_color_dark = 0x7f060282;

  public static final int m3_track_off_color_light = 0x7f060283;

  public static final int m3_track_on_color_dark = 0x7f060284;

  public static final int m3_track_on_color_light = 0x7f060285;

  /**
   * Entry 0x286 (646), the first name after the m3_ run; main_bg_night follows at 0x287.
   */
  public static final int main_bg = 0x7f060286;

  public static final int main_bg_night = 0x7f060287;

  public static final int main_bt_color = 0x7f060288;

  public static final int main_bt_press_color = 0x7f060289;

  public static final int main_bt_trigger_color = 0x7f06028a;

  /**
   * Entry 0x28b (651), just before the material_ run, because "mar" sorts before "mat".
   */
  public static final int maroon = 0x7f06028b;

  /**
   * Opens the material_ run, entries 0x28c to 0x3eb (652 to 1003), 352 constants. A swatch such as
   * amber runs 100, 200, 300, 400, 50, 500 and on to 900, so _50 at 0x290 sits between _400
   * (0x28f) and _500 (0x291).
   */
  public static final int material_amber_100 = 0x7f06028c;

  public static final int material_amber_200 = 0x7f06028d;

  public static final int material_amber_300 = 0x7f06028e;

  public static final int material_amber_400 = 0x7f06028f;

  public static final int material_amber_50 = 0x7f060290;

  public static final int material_amber_500 = 0x7f060291;

  public static final int material_amber_600 = 0x7f060292;

  public static final int material_amber_700 = 0x7f060293;

  public static final int material_amber_800 = 0x7f060294;

  public static final int material_amber_900 = 0x7f060295;

  /**
   * The A-prefixed shades follow _900 because '9' (0x39) sorts below 'A' (0x41): amber_900 is
   * 0x295 and amber_A100 is 0x296. That makes 14 entries per swatch that has A shades.
   */
  public static final int material_amber_A100 = 0x7f060296;

  public static final int material_amber_A200 = 0x7f060297;

  public static final int material_amber_A400 = 0x7f060298;

  public static final int material_amber_A700 = 0x7f060299;

  /**
   * Entry 0x29a (666), between the amber and blue swatches because "bla" sorts before "blu".
   */
  public static final int material_black_1000 = 0x7f06029a;

  public static final int material_blue_100 = 0x7f06029b;

  public static final int material_blue_200 = 0x7f06029c;

  public static final int material_blue_300 = 0x7f06029d;

  public static final int material_blue_400 = 0x7f06029e;

  public static final int material_blue_50 = 0x7f06029f;

  public static final int material_blue_500 = 0x7f0602a0;

  public static final int material_blue_600 = 0x7f0602a1;

  public static final int material_blue_700 = 0x7f0602a2;

  public static final int material_blue_800 = 0x7f0602a3;

  public static final int material_blue_900 = 0x7f0602a4;

  public static final int material_blue_A100 = 0x7f0602a5;

  public static final int material_blue_A200 = 0x7f0602a6;

  public static final int material_blue_A400 = 0x7f0602a7;

  public static final int material_blue_A700 = 0x7f0602a8;

  /**
   * blue_grey takes 0x2a9 to 0x2b3, 11 entries including _950 at 0x2b3 and no A shades. It follows
   * material_blue_A700 because uppercase 'A' sorts before 'g'.
   */
  public static final int material_blue_grey_100 = 0x7f0602a9;

  public static final int material_blue_grey_200 = 0x7f0602aa;

  public static final int material_blue_grey_300 = 0x7f0602ab;

  public static final int material_blue_grey_400 = 0x7f0602ac;

  public static final int material_blue_grey_50 = 0x7f0602ad;

  public static final int material_blue_grey_500 = 0x7f0602ae;

  public static final int material_blue_grey_600 = 0x7f0602af;

  public static final int material_blue_grey_700 = 0x7f0602b0;

  public static final int material_blue_grey_800 = 0x7f0602b1;

  public static final int material_blue_grey_900 = 0x7f0602b2;

  public static final int material_blue_grey_950 = 0x7f0602b3;

  /**
   * brown has ten entries, 0x2b4 to 0x2bd, with no A shades. So swatch sizes differ, and the
   * distance between two swatches depends on their members.
   */
  public static final int material_brown_100 = 0x7f0602b4;

  public static final int material_brown_200 = 0x7f0602b5;

  public static final int material_brown_300 = 0x7f0602b6;

  public static final int material_brown_400 = 0x7f0602b7;

  public static final int material_brown_50 = 0x7f0602b8;

  public static final int material_brown_500 = 0x7f0602b9;

  public static final int material_brown_600 = 0x7f0602ba;

  public static final int material_brown_700 = 0x7f0602bb;

  public static final int material_brown_800 = 0x7f0602bc;

  public static final int material_brown_900 = 0x7f0602bd;

  /**
   * Entry 0x2be (702), placed between the brown and cyan swatches purely by the letter 'u' after
   * "c".
   */
  public static final int material_cursor_color = 0x7f0602be;

  public static final int material_cyan_100 = 0x7f0602bf;

  public static final int material_cyan_200 = 0x7f0602c0;

  public static final int material_cyan_300 = 0x7f0602c1;

  public static final int material_cyan_400 = 0x7f0602c2;

  public static final int material_cyan_50 = 0x7f0602c3;

  public static final int material_cyan_500 = 0x7f0602c4;

  public static final int material_cyan_600 = 0x7f0602c5;

  public static final int material_cyan_700 = 0x7f0602c6;

  public static final int material_cyan_800 = 0x7f0602c7;

  public static final int material_cyan_900 = 0x7f0602c8;

  public static final int material_cyan_A100 = 0x7f0602c9;

  public static final int material_cyan_A200 = 0x7f0602ca;

  public static final int material_cyan_A400 = 0x7f0602cb;

  public static final int material_cyan_A700 = 0x7f0602cc;

  public static final int material_deep_orange_100 = 0x7f0602cd;

  public static final int material_deep_orange_200 = 0x7f0602ce;

  public static final int material_deep_orange_300 = 0x7f0602cf;

  public static final int material_deep_orange_400 = 0x7f0602d0;

  public static final int material_deep_orange_50 = 0x7f0602d1;

  public static final int material_deep_orange_500 = 0x7f0602d2;

  public static final int material_deep_orange_600 = 0x7f0602d3;

  public static final int material_deep_orange_700 = 0x7f0602d4;

  public static final int material_deep_orange_800 = 0x7f0602d5;

  public static final int material_deep_orange_900 = 0x7f0602d6;

  public static final int material_deep_orange_A100 = 0x7f0602d7;

  public static final int material_deep_orange_A200 = 0x7f0602d8;

  public static final int material_deep_orange_A400 = 0x7f0602d9;

  public static final int material_deep_orange_A700 = 0x7f0602da;

  public static final int material_deep_purple_100 = 0x7f0602db;

  public static final int material_deep_purple_200 = 0x7f0602dc;

  public static final int material_deep_purple_300 = 0x7f0602dd;

  public static final int material_deep_purple_400 = 0x7f0602de;

  public static final int material_deep_purple_50 = 0x7f0602df;

  public static final int material_deep_purple_500 = 0x7f0602e0;

  public static final int material_deep_purple_600 = 0x7f0602e1;

  public static final int material_deep_purple_700 = 0x7f0602e2;

  public static final int material_deep_purple_800 = 0x7f0602e3;

  public static final int material_deep_purple_900 = 0x7f0602e4;

  public static final int material_deep_purple_A100 = 0x7f0602e5;

  public static final int material_deep_purple_A200 = 0x7f0602e6;

  public static final int material_deep_purple_A400 = 0x7f0602e7;

  public static final int material_deep_purple_A700 = 0x7f0602e8;

  public static final int material_deep_teal_200 = 0x7f0602e9;

  public static final int material_deep_teal_500 = 0x7f0602ea;

  /**
   * Entry 0x2eb (747); "div" sorts after "dee" and before "dyn".
   */
  public static final int material_divider_color = 0x7f0602eb;

  /**
   * material_dynamic_ spans 0x2ec to 0x32c (748 to 812), 65 constants: five groups of 13 tones in
   * text order. Like the m3_ dynamic palette, it has no error group.
   */
  public static final int material_dynamic_neutral0 = 0x7f0602ec;

  public static final int material_dynamic_neutral10 = 0x7f0602ed;

  public static final int material_dynamic_neutral100 = 0x7f0602ee;

  public static final int material_dynamic_neutral20 = 0x7f0602ef;

  public static final int material_dynamic_neutral30 = 0x7f0602f0;

  public static final int material_dynamic_neutral40 = 0x7f0602f1;

  public static final int material_dynamic_neutral50 = 0x7f0602f2;

  public static final int material_dynamic_neutral60 = 0x7f0602f3;

  public static final int material_dynamic_neutral70 = 0x7f0602f4;

  public static final int material_dynamic_neutral80 = 0x7f0602f5;

  public static final int material_dynamic_neutral90 = 0x7f0602f6;

  public static final int material_dynamic_neutral95 = 0x7f0602f7;

  public static final int material_dynamic_neutral99 = 0x7f0602f8;

  public static final int material_dynamic_neutral_variant0 = 0x7f0602f9;

  public static final int material_dynamic_neutral_variant10 = 0x7f0602fa;

  public static final int material_dynamic_neutral_variant100 = 0x7f0602fb;

  public static final int material_dynamic_neutral_variant20 = 0x7f0602fc;

  public static final int material_dynamic_neutral_variant30 = 0x7f0602fd;

  public static final int material_dynamic_neutral_variant40 = 0x7f0602fe;

  public static final int material_dynamic_neutral_variant50 = 0x7f0602ff;

  public static final int material_dynamic_neutral_variant60 = 0x7f060300;

  public static final int material_dynamic_neutral_variant70 = 0x7f060301;

  public static final int material_dynamic_neutral_variant80 = 0x7f060302;

  public static final int material_dynamic_neutral_variant90 = 0x7f060303;

  public static final int material_dynamic_neutral_variant95 = 0x7f060304;

  public static final int material_dynamic_neutral_variant99 = 0x7f060305;

  public static final int material_dynamic_primary0 = 0x7f060306;

  public static final int material_dynamic_primary10 = 0x7f060307;

  public static final int material_dynamic_primary100 = 0x7f060308;

  public static final int material_dynamic_primary20 = 0x7f060309;

  public static final int material_dynamic_primary30 = 0x7f06030a;

  public static final int material_dynamic_primary40 = 0x7f06030b;

  public static final int material_dynamic_primary50 = 0x7f06030c;

  public static final int material_dynamic_primary60 = 0x7f06030d;

  public static final int material_dynamic_primary70 = 0x7f06030e;

  public static final int material_dynamic_primary80 = 0x7f06030f;

  public static final int material_dynamic_primary90 = 0x7f060310;

  public static final int material_dynamic_primary95 = 0x7f060311;

  public static final int material_dynamic_primary99 = 0x7f060312;

  public static final int material_dynamic_secondary0 = 0x7f060313;

  public static final int material_dynamic_secondary10 = 0x7f060314;

  public static final int material_dynamic_secondary100 = 0x7f060315;

  public static final int material_dynamic_secondary20 = 0x7f060316;

  public static final int material_dynamic_secondary30 = 0x7f060317;

  public static final int material_dynamic_secondary40 = 0x7f060318;

  public static final int material_dynamic_secondary50 = 0x7f060319;

  public static final int material_dynamic_secondary60 = 0x7f06031a;

  public static final int material_dynamic_secondary70 = 0x7f06031b;

  public static final int material_dynamic_secondary80 = 0x7f06031c;

  public static final int material_dynamic_secondary90 = 0x7f06031d;

  public static final int material_dynamic_secondary95 = 0x7f06031e;

  public static final int material_dynamic_secondary99 = 0x7f06031f;

  public static final int material_dynamic_tertiary0 = 0x7f060320;

  public static final int material_dynamic_tertiary10 = 0x7f060321;

  public static final int material_dynamic_tertiary100 = 0x7f060322;

  public static final int material_dynamic_tertiary20 = 0x7f060323;

  public static final int material_dynamic_tertiary30 = 0x7f060324;

  public static final int material_dynamic_tertiary40 = 0x7f060325;

  public static final int material_dynamic_tertiary50 = 0x7f060326;

  public static final int material_dynamic_tertiary60 = 0x7f060327;

  public static final int material_dynamic_tertiary70 = 0x7f060328;

  public static final int material_dynamic_tertiary80 = 0x7f060329;

  public static final int material_dynamic_tertiary90 = 0x7f06032a;

  public static final int material_dynamic_tertiary95 = 0x7f06032b;

  public static final int material_dynamic_tertiary99 = 0x7f06032c;

  public static final int material_green_100 = 0x7f06032d;

  public static final int material_green_200 = 0x7f06032e;

  public static final int material_green_300 = 0x7f06032f;

  public static final int material_green_400 = 0x7f060330;

  public static final int material_green_50 = 0x7f060331;

  public static final int material_green_500 = 0x7f060332;

  public static final int material_green_600 = 0x7f060333;

  public static final int material_green_700 = 0x7f060334;

  public static final int material_green_800 = 0x7f060335;

  public static final int material_green_900 = 0x7f060336;

  public static final int material_green_A100 = 0x7f060337;

  public static final int material_green_A200 = 0x7f060338;

  public static final int material_green_A400 = 0x7f060339;

  public static final int material_green_A700 = 0x7f06033a;

  /**
   * grey takes 0x33b to 0x345, 11 entries. _850 sits at 0x344 between _800 and _900, and there are
   * no A shades.
   */
  public static final int material_grey_100 = 0x7f06033b;

  public static final int material_grey_200 = 0x7f06033c;

  public static final int material_grey_300 = 0x7f06033d;

  public static final int material_grey_400 = 0x7f06033e;

  public static final int material_grey_50 = 0x7f06033f;

  public static final int material_grey_500 = 0x7f060340;

  public static final int material_grey_600 = 0x7f060341;

  public static final int material_grey_700 = 0x7f060342;

  public static final int material_grey_800 = 0x7f060343;

  public static final int material_grey_850 = 0x7f060344;

  public static final int material_grey_900 = 0x7f060345;

  /**
   * Four harmonized names at 0x346 to 0x349; the on_ forms follow because "e" precedes "o".
   */
  public static final int material_harmonized_color_error = 0x7f060346;

  public static final int material_harmonized_color_error_container = 0x7f060347;

  public static final int material_harmonized_color_on_error = 0x7f060348;

  public static final int material_harmonized_color_on_error_container = 0x7f060349;

  public static final int material_indigo_100 = 0x7f06034a;

  public static final int material_indigo_200 = 0x7f06034b;

  public static final int material_indigo_300 = 0x7f06034c;

  public static final int material_indigo_400 = 0x7f06034d;

  public static final int material_indigo_50 = 0x7f06034e;

  public static final int material_indigo_500 = 0x7f06034f;

  public static final int material_indigo_600 = 0x7f060350;

  public static final int material_indigo_700 = 0x7f060351;

  public static final int material_indigo_800 = 0x7f060352;

  public static final int material_indigo_900 = 0x7f060353;

  public static final int material_indigo_A100 = 0x7f060354;

  public static final int material_indigo_A200 = 0x7f060355;

  public static final int material_indigo_A400 = 0x7f060356;

  public static final int material_indigo_A700 = 0x7f060357;

  public static final int material_light_blue_100 = 0x7f060358;

  public static final int material_light_blue_200 = 0x7f060359;

  public static final int material_light_blue_300 = 0x7f06035a;

  public static final int material_light_blue_400 = 0x7f06035b;

  public static final int material_light_blue_50 = 0x7f06035c;

  public static final int material_light_blue_500 = 0x7f06035d;

  public static final int material_light_blue_600 = 0x7f06035e;

  public static final int material_light_blue_700 = 0x7f06035f;

  public static final int material_light_blue_800 = 0x7f060360;

  public static final int material_light_blue_900 = 0x7f060361;

  public static final int material_light_blue_A100 = 0x7f060362;

  public static final int material_light_blue_A200 = 0x7f060363;

  public static final int material_light_blue_A400 = 0x7f060364;

  public static final int material_light_blue_A700 = 0x7f060365;

  public static final int material_light_green_100 = 0x7f060366;

  public static final int material_light_green_200 = 0x7f060367;

  public static final int material_light_green_300 = 0x7f060368;

  public static final int material_light_green_400 = 0x7f060369;

  public static final int material_light_green_50 = 0x7f06036a;

  public static final int material_light_green_500 = 0x7f06036b;

  public static final int material_light_green_600 = 0x7f06036c;

  public static final int material_light_green_700 = 0x7f06036d;

  public static final int material_light_green_800 = 0x7f06036e;

  public static final int material_light_green_900 = 0x7f06036f;

  public static final int material_light_green_A100 = 0x7f060370;

  public static final int material_light_green_A200 = 0x7f060371;

  public static final int material_light_green_A400 = 0x7f060372;

  public static final int material_light_green_A700 = 0x7f060373;

  public static final int material_lime_100 = 0x7f060374;

  public static final int material_lime_200 = 0x7f060375;

  public static final int material_lime_300 = 0x7f060376;

  public static final int material_lime_400 = 0x7f060377;

  public static final int material_lime_50 = 0x7f060378;

  public static final int material_lime_500 = 0x7f060379;

  public static final int material_lime_600 = 0x7f06037a;

  public static final int material_lime_700 = 0x7f06037b;

  public static final int material_lime_800 = 0x7f06037c;

  public static final int material_lime_900 = 0x7f06037d;

  public static final int material_lime_A100 = 0x7f06037e;

  public static final int material_lime_A200 = 0x7f06037f;

  public static final int material_lime_A400 = 0x7f060380;

  public static final int material_lime_A700 = 0x7f060381;

  /**
   * material_on_ names fill 0x382 to 0x38b (898 to 907). Each of background, primary and surface
   * runs disabled, emphasis_high_type, emphasis_medium, and surface adds a stroke entry.
   */
  public static final int material_on_background_disabled = 0x7f060382;

  public static final int material_on_background_emphasis_high_type = 0x7f060383;

  public static final int material_on_background_emphasis_medium = 0x7f060384;

  public static final int material_on_primary_disabled = 0x7f060385;

  public static final int material_on_primary_emphasis_high_type = 0x7f060386;

  public static final int material_on_primary_emphasis_medium = 0x7f060387;

  public static final int material_on_surface_disabled = 0x7f060388;

  public static final int material_on_surface_emphasis_high_type = 0x7f060389;

  public static final int material_on_surface_emphasis_medium = 0x7f06038a;

  public static final int material_on_surface_stroke = 0x7f06038b;

  public static final int material_orange_100 = 0x7f06038c;

  public static final int material_orange_200 = 0x7f06038d;

  public static final int material_orange_300 = 0x7f06038e;

  public static final int material_orange_400 = 0x7f06038f;

  public static final int material_orange_50 = 0x7f060390;

  public static final int material_orange_500 = 0x7f060391;

  public static final int material_orange_600 = 0x7f060392;

  public static final int material_orange_700 = 0x7f060393;

  public static final int material_orange_800 = 0x7f060394;

  public static final int material_orange_900 = 0x7f060395;

  public static final int material_orange_A100 = 0x7f060396;

  public static final int material_orange_A200 = 0x7f060397;

  public static final int material_orange_A400 = 0x7f060398;

  public static final int material_orange_A700 = 0x7f060399;

  public static final int material_pink_100 = 0x7f06039a;

  public static final int material_pink_200 = 0x7f06039b;

  public static final int material_pink_300 = 0x7f06039c;

  public static final int material_pink_400 = 0x7f06039d;

  public static final int material_pink_50 = 0x7f06039e;

  public static final int material_pink_500 = 0x7f06039f;

  public static final int material_pink_600 = 0x7f0603a0;

  public static final int material_pink_700 = 0x7f0603a1;

  public static final int material_pink_800 = 0x7f0603a2;

  public static final int material_pink_900 = 0x7f0603a3;

  public static final int material_pink_A100 = 0x7f0603a4;

  public static final int material_pink_A200 = 0x7f0603a5;

  public static final int material_pink_A400 = 0x7f0603a6;

  public static final int material_pink_A700 = 0x7f0603a7;

  public static final int material_purple_100 = 0x7f0603a8;

  public static final int material_purple_200 = 0x7f0603a9;

  public static final int material_purple_300 = 0x7f0603aa;

  public static final int material_purple_400 = 0x7f0603ab;

  public static final int material_purple_50 = 0x7f0603ac;

  public static final int material_purple_500 = 0x7f0603ad;

  public static final int material_purple_600 = 0x7f0603ae;

  public static final int material_purple_700 = 0x7f0603af;

  public static final int material_purple_800 = 0x7f0603b0;

  public static final int material_purple_900 = 0x7f0603b1;

  public static final int material_purple_A100 = 0x7f0603b2;

  public static final int material_purple_A200 = 0x7f0603b3;

  public static final int material_purple_A400 = 0x7f0603b4;

  public static final int material_purple_A700 = 0x7f0603b5;

  public static final int material_red_100 = 0x7f0603b6;

  public static final int material_red_200 = 0x7f0603b7;

  public static final int material_red_300 = 0x7f0603b8;

  public static final int material_red_400 = 0x7f0603b9;

  public static final int material_red_50 = 0x7f0603ba;

  public static final int material_red_500 = 0x7f0603bb;

  public static final int material_red_600 = 0x7f0603bc;

  public static final int material_red_700 = 0x7f0603bd;

  public static final int material_red_800 = 0x7f0603be;

  public static final int material_red_900 = 0x7f0603bf;

  public static final int material_red_A100 = 0x7f0603c0;

  public static final int material_red_A200 = 0x7f0603c1;

  public static final int material_red_A400 = 0x7f0603c2;

  public static final int material_red_A700 = 0x7f0603c3;

  /**
   * Six slider constants at 0x3c4 to 0x3c9; active and inactive names alternate with halo and
   * thumb by spelling, not by any grouping of meaning.
   */
  public static final int material_slider_active_tick_marks_color = 0x7f0603c4;

  public static final int material_slider_active_track_color = 0x7f0603c5;

  public static final int material_slider_halo_color = 0x7f0603c6;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0603c7;

  public static final int material_slider_inactive_track_color = 0x7f0603c8;

  public static final int material_slider_thumb_color = 0x7f0603c9;

  public static final int material_teal_100 = 0x7f0603ca;

  public static final int material_teal_200 = 0x7f0603cb;

  public static final int material_teal_300 = 0x7f0603cc;

  public static final int material_teal_400 = 0x7f0603cd;

  public static final int material_teal_50 = 0x7f0603ce;

  public static final int material_teal_500 = 0x7f0603cf;

  public static final int material_teal_600 = 0x7f0603d0;

  public static final int material_teal_700 = 0x7f0603d1;

  public static final int material_teal_800 = 0x7f0603d2;

  public static final int material_teal_900 = 0x7f0603d3;

  public static final int material_teal_A100 = 0x7f0603d4;

  public static final int material_teal_A200 = 0x7f0603d5;

  public static final int material_teal_A400 = 0x7f0603d6;

  public static final int material_teal_A700 = 0x7f0603d7;

  /**
   * Five timepicker constants at 0x3d8 to 0x3dc (984 to 988), ordered button_background,
   * button_stroke, clock_text_color, clockface, modebutton_tint.
   */
  public static final int material_timepicker_button_background = 0x7f0603d8;

  public static final int material_timepicker_button_stroke = 0x7f0603d9;

  public static final int material_timepicker_clock_text_color = 0x7f0603da;

  public static final int material_timepicker_clockface = 0x7f0603db;

  public static final int material_timepicker_modebutton_tint = 0x7f0603dc;

  /**
   * Entry 0x3dd (989), between the teal and yellow swatches because "wh" sorts after "te" and
   * before "ye".
   */
  public static final int material_white_1000 = 0x7f0603dd;

  public static final int material_yellow_100 = 0x7f0603de;

  public static final int material_yellow_200 = 0x7f0603df;

  public static final int material_yellow_300 = 0x7f0603e0;

  public static final int material_yellow_400 = 0x7f0603e1;

  public static final int material_yellow_50 = 0x7f0603e2;

  public static final int material_yellow_500 = 0x7f0603e3;

  public static final int material_yellow_600 = 0x7f0603e4;

  public static final int material_yellow_700 = 0x7f0603e5;

  public static final int material_yellow_800 = 0x7f0603e6;

  public static final int material_yellow_900 = 0x7f0603e7;

  public static final int material_yellow_A100 = 0x7f0603e8;

  public static final int material_yellow_A200 = 0x7f0603e9;

  public static final int material_yellow_A400 = 0x7f0603ea;

  /**
   * Entry 0x3eb (1003), the last of the material_ run.
   */
  public static final int material_yellow_A700 = 0x7f0603eb;

  /**
   * Opens md_theme_default_, entries 0x3ec to 0x46d (1004 to 1133), 130 constants: 26 dark names,
   * 26 light names and 78 palette names. It follows material_ because "ma" precedes "md".
   */
  public static final int md_theme_default_dark_background = 0x7f0603ec;

  public static final int md_theme_default_dark_error = 0x7f0603ed;

  public static final int md_theme_default_dark_errorContainer = 0x7f0603ee;

  public static final int md_theme_default_dark_inverseOnSurface = 0x7f0603ef;

  public static final int md_theme_default_dark_inverseSurface = 0x7f0603f0;

  public static final int md_theme_default_dark_onBackground = 0x7f0603f1;

  public static final int md_theme_default_dark_onError = 0x7f0603f2;

  public static final int md_theme_default_dark_onErrorContainer = 0x7f0603f3;

  public static final int md_theme_default_dark_onPrimary = 0x7f0603f4;

  public static final int md_theme_default_dark_onPrimaryContainer = 0x7f0603f5;

  public static final int md_theme_default_dark_onSecondary = 0x7f0603f6;

  public static final int md_theme_default_dark_onSecondaryContainer = 0x7f0603f7;

  public static final int md_theme_default_dark_onSurface = 0x7f0603f8;

  public static final int md_theme_default_dark_onSurfaceVariant = 0x7f0603f9;

  public static final int md_theme_default_dark_onTertiary = 0x7f0603fa;

  public static final int md_theme_default_dark_onTertiaryContainer = 0x7f0603fb;

  public static final int md_theme_default_dark_outline = 0x7f0603fc;

  public static final int md_theme_default_dark_primary = 0x7f0603fd;

  public static final int md_theme_default_dark_primaryContainer = 0x7f0603fe;

  public static final int md_theme_default_dark_primaryInverse = 0x7f0603ff;

  public static final int md_theme_default_dark_secondary = 0x7f060400;

  public static final int md_theme_default_dark_secondaryContainer = 0x7f060401;

  public static final int md_theme_default_dark_surface = 0x7f060402;

  public static final int md_theme_default_dark_surfaceVariant = 0x7f060403;

  public static final int md_theme_default_dark_tertiary = 0x7f060404;

  public static final int md_theme_default_dark_tertiaryContainer = 0x7f060405;

  /**
   * Light names mirror the dark names one for one, so matching members sit 26 apart:
   * dark_background at 0x3ec and light_background at 0x406. Inside each set uppercase letters
   * order the camel-case endings, so primary, primaryContainer, primaryInverse run consecutively.
   */
  public static final int md_theme_default_light_background = 0x7f060406;

  public static final int md_theme_default_light_error = 0x7f060407;

  public static final int md_theme_default_light_errorContainer = 0x7f060408;

  public static final int md_theme_default_light_inverseOnSurface = 0x7f060409;

  public static final int md_theme_default_light_inverseSurface = 0x7f06040a;

  public static final int md_theme_default_light_onBackground = 0x7f06040b;

  public static final int md_theme_default_light_onError = 0x7f06040c;

  public static final int md_theme_default_light_onErrorContainer = 0x7f06040d;

  public static final int md_theme_default_light_onPrimary = 0x7f06040e;

  public static final int md_theme_default_light_onPrimaryContainer = 0x7f06040f;

  public static final int md_theme_default_light_onSecondary = 0x7f060410;

  public static final int md_theme_default_light_onSecondaryContainer = 0x7f060411;

  public static final int md_theme_default_light_onSurface = 0x7f060412;

  public static final int md_theme_default_light_onSurfaceVariant = 0x7f060413;

  public static final int md_theme_default_light_onTertiary = 0x7f060414;

  public static final int md_theme_default_light_onTertiaryContainer = 0x7f060415;

  public static final int md_theme_default_light_outline = 0x7f060416;

  public static final int md_theme_default_light_primary = 0x7f060417;

  public static final int md_theme_default_light_primaryContainer = 0x7f060418;

  public static final int md_theme_default_light_primaryInverse = 0x7f060419;

  public static final int md_theme_default_light_secondary = 0x7f06041a;

  public static final int md_theme_default_light_secondaryContainer = 0x7f06041b;

  public static final int md_theme_default_light_surface = 0x7f06041c;

  public static final int md_theme_default_light_surfaceVariant = 0x7f06041d;

  public static final int md_theme_default_light_tertiary = 0x7f06041e;

  public static final int md_theme_default_light_tertiaryContainer = 0x7f06041f;

  /**
   * Six palettes of 13 tones, 0x420 to 0x46d. The underscore before each tone does not change text
   * order: 0, 10, 100, 20 and so on.
   */
  public static final int md_theme_default_palette_error_0 = 0x7f060420;

  public static final int md_theme_default_palette_error_10 = 0x7f060421;

  public static final int md_theme_default_palette_error_100 = 0x7f060422;

  public static final int md_theme_default_palette_error_20 = 0x7f060423;

  public static final int md_theme_default_palette_error_30 = 0x7f060424;

  public static final int md_theme_default_palette_error_40 = 0x7f060425;

  public static final int md_theme_default_palette_error_50 = 0x7f060426;

  public static final int md_theme_default_palette_error_60 = 0x7f060427;

  public static final int md_theme_default_palette_error_70 = 0x7f060428;

  public static final int md_theme_default_palette_error_80 = 0x7f060429;

  public static final int md_theme_default_palette_error_90 = 0x7f06042a;

  public static final int md_theme_default_palette_error_95 = 0x7f06042b;

  public static final int md_theme_default_palette_error_99 = 0x7f06042c;

  public static final int md_theme_default_palette_neutral_0 = 0x7f06042d;

  public static final int md_theme_default_palette_neutral_10 = 0x7f06042e;

  public static final int md_theme_default_palette_neutral_100 = 0x7f06042f;

  public static final int md_theme_default_palette_neutral_20 = 0x7f060430;

  public static final int md_theme_default_palette_neutral_30 = 0x7f060431;

  public static final int md_theme_default_palette_neutral_40 = 0x7f060432;

  public static final int md_theme_default_palette_neutral_50 = 0x7f060433;

  public static final int md_theme_default_palette_neutral_60 = 0x7f060434;

  public static final int md_theme_default_palette_neutral_70 = 0x7f060435;

  public static final int md_theme_default_palette_neutral_80 = 0x7f060436;

  public static final int md_theme_default_palette_neutral_90 = 0x7f060437;

  public static final int md_theme_default_palette_neutral_95 = 0x7f060438;

  public static final int md_theme_default_palette_neutral_99 = 0x7f060439;

  public static final int md_theme_default_palette_neutral_variant_0 = 0x7f06043a;

  public static final int md_theme_default_palette_neutral_variant_10 = 0x7f06043b;

  public static final int md_theme_default_palette_neutral_variant_100 = 0x7f06043c;

  public static final int md_theme_default_palette_neutral_variant_20 = 0x7f06043d;

  public static final int md_theme_default_palette_neutral_variant_30 = 0x7f06043e;

  public static final int md_theme_default_palette_neutral_variant_40 = 0x7f06043f;

  public static final int md_theme_default_palette_neutral_variant_50 = 0x7f060440;

  public static final int md_theme_default_palette_neutral_variant_60 = 0x7f060441;

  public static final int md_theme_default_palette_neutral_variant_70 = 0x7f060442;

  public static final int md_theme_default_palette_neutral_variant_80 = 0x7f060443;

  public static final int md_theme_default_palette_neutral_variant_90 = 0x7f060444;

  public static final int md_theme_default_palette_neutral_variant_95 = 0x7f060445;

  public static final int md_theme_default_palette_neutral_variant_99 = 0x7f060446;

  public static final int md_theme_default_palette_primary_0 = 0x7f060447;

  public static final int md_theme_default_palette_primary_10 = 0x7f060448;

  public static final int md_theme_default_palette_primary_100 = 0x7f060449;

  public static final int md_theme_default_palette_primary_20 = 0x7f06044a;

  public static final int md_theme_default_palette_primary_30 = 0x7f06044b;

  public static final int md_theme_default_palette_primary_40 = 0x7f06044c;

  public static final int md_theme_default_palette_primary_50 = 0x7f06044d;

  public static final int md_theme_default_palette_primary_60 = 0x7f06044e;

  public static final int md_theme_default_palette_primary_70 = 0x7f06044f;

  public static final int md_theme_default_palette_primary_80 = 0x7f060450;

  public static final int md_theme_default_palette_primary_90 = 0x7f060451;

  public static final int md_theme_default_palette_primary_95 = 0x7f060452;

  public static final int md_theme_default_palette_primary_99 = 0x7f060453;

  public static final int md_theme_default_palette_secondary_0 = 0x7f060454;

  public static final int md_theme_default_palette_secondary_10 = 0x7f060455;

  public static final int md_theme_default_palette_secondary_100 = 0x7f060456;

  public static final int md_theme_default_palette_secondary_20 = 0x7f060457;

  public static final int md_theme_default_palette_secondary_30 = 0x7f060458;

  public static final int md_theme_default_palette_secondary_40 = 0x7f060459;

  public static final int md_theme_default_palette_secondary_50 = 0x7f06045a;

  public static final int md_theme_default_palette_secondary_60 = 0x7f06045b;

  public static final int md_theme_default_palette_secondary_70 = 0x7f06045c;

  public static final int md_theme_default_palette_secondary_80 = 0x7f06045d;

  public static final int md_theme_default_palette_secondary_90 = 0x7f06045e;

  public static final int md_theme_default_palette_secondary_95 = 0x7f06045f;

  public static final int md_theme_default_palette_secondary_99 = 0x7f060460;

  public static final int md_theme_default_palette_tertiary_0 = 0x7f060461;

  public static final int md_theme_default_palette_tertiary_10 = 0x7f060462;

  public static final int md_theme_default_palette_tertiary_100 = 0x7f060463;

  public static final int md_theme_default_palette_tertiary_20 = 0x7f060464;

  public static final int md_theme_default_palette_tertiary_30 = 0x7f060465;

  public static final int md_theme_default_palette_tertiary_40 = 0x7f060466;

  public static final int md_theme_default_palette_tertiary_50 = 0x7f060467;

  public static final int md_theme_default_palette_tertiary_60 = 0x7f060468;

  public static final int md_theme_default_palette_tertiary_70 = 0x7f060469;

  public static final int md_theme_default_palette_tertiary_80 = 0x7f06046a;

  public static final int md_theme_default_palette_tertiary_90 = 0x7f06046b;

  public static final int md_theme_default_palette_tertiary_95 = 0x7f06046c;

  public static final int md_theme_default_palette_tertiary_99 = 0x7f06046d;

  /**
   * Entry 0x46e (1134). The medium names follow md_ because 'd' precedes 'e'.
   */
  public static final int mediumaquamarine = 0x7f06046e;

  public static final int mediumblue = 0x7f06046f;

  public static final int mediumorchid = 0x7f060470;

  public static final int mediumpurple = 0x7f060471;

  public static final int mediumseagreen = 0x7f060472;

  public static final int mediumslateblue = 0x7f060473;

  public static final int mediumspringgreen = 0x7f060474;

  public static final int mediumturquoise = 0x7f060475;

  public static final int mediumvioletred = 0x7f060476;

  public static final int midnightblue = 0x7f060477;

  public static final int mintcream = 0x7f060478;

  public static final int mistyrose = 0x7f060479;

  /**
   * Eleven constants sharing one prefix fill 0x47a to 0x484 (1146 to 1156); camel-case endings
   * after "color" order them by their uppercase words.
   */
  public static final int mn_colorDialogImageTintColor = 0x7f06047a;

  public static final int mn_colorDialogProgressBarBgColor = 0x7f06047b;

  public static final int mn_colorDialogProgressBarColor = 0x7f06047c;

  public static final int mn_colorDialogProgressBarProgressColor = 0x7f06047d;

  public static final int mn_colorDialogProgressBarSecondProgressColor = 0x7f06047e;

  public static final int mn_colorDialogTextColor = 0x7f06047f;

  public static final int mn_colorDialogTrans = 0x7f060480;

  public static final int mn_colorDialogViewBg = 0x7f060481;

  public static final int mn_colorDialogWindowBg = 0x7f060482;

  public static final int mn_ib_black = 0x7f060483;

  public static final int mn_ib_trans = 0x7f060484;

  public static final int moccasin = 0x7f060485;

  public static final int more_color = 0x7f060486;

  /**
   * Opens mtrl_, entries 0x487 to 0x4bd (1159 to 1213), 55 constants.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060487;

  public static final int mtrl_btn_ripple_color = 0x7f060488;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060489;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06048a;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06048b;

  public static final int mtrl_btn_text_color_disabled = 0x7f06048c;

  public static final int mtrl_btn_text_color_selector = 0x7f06048d;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06048e;

  public static final int mtrl_calendar_item_stroke_color = 0x7f06048f;

  public static final int mtrl_calendar_selected_range = 0x7f060490;

  public static final int mtrl_card_view_foreground = 0x7f060491;

  public static final int mtrl_card_view_ripple = 0x7f060492;

  public static final int mtrl_chip_background_color = 0x7f060493;

  public static final int mtrl_chip_close_icon_tint = 0x7f060494;

  public static final int mtrl_chip_surface_color = 0x7f060495;

  public static final int mtrl_chip_text_color = 0x7f060496;

  public static final int mtrl_choice_chip_background_color = 0x7f060497;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060498;

  public static final int mtrl_choice_chip_text_color = 0x7f060499;

  public static final int mtrl_error = 0x7f06049a;

  public static final int mtrl_fab_bg_color_selector = 0x7f06049b;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f06049c;

  public static final int mtrl_fab_ripple_color = 0x7f06049d;

  public static final int mtrl_filled_background_color = 0x7f06049e;

  public static final int mtrl_filled_icon_tint = 0x7f06049f;

  public static final int mtrl_filled_stroke_color = 0x7f0604a0;

  public static final int mtrl_indicator_text_color = 0x7f0604a1;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0604a2;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0604a3;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0604a4;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0604a5;

  public static final int mtrl_navigation_item_background_color = 0x7f0604a6;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0604a7;

  public static final int mtrl_navigation_item_text_color = 0x7f0604a8;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0604a9;

  public static final int mtrl_on_surface_ripple_color = 0x7f0604aa;

  public static final int mtrl_outlined_icon_tint = 0x7f0604ab;

  public static final int mtrl_outlined_stroke_color = 0x7f0604ac;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0604ad;

  public static final int mtrl_scrim_color = 0x7f0604ae;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f0604af;

  public static final int mtrl_switch_thumb_tint = 0x7f0604b0;

  public static final int mtrl_switch_track_decoration_tint = 0x7f0604b1;

  public static final int mtrl_switch_track_tint = 0x7f0604b2;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0604b3;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0604b4;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0604b5;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0604b6;

  public static final int mtrl_tabs_ripple_color = 0x7f0604b7;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0604b8;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0604b9;

  public static final int mtrl_textinput_disabled_color = 0x7f0604ba;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0604bb;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0604bc;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0604bd;

  /**
   * Entry 0x4be (1214), the first name after mtrl_.
   */
  public static final int navajowhite = 0x7f0604be;

  /**
   * Four navigation_bar_ constants at 0x4bf to 0x4c2. The two divider names sit between the
   * bar_dark and bar_light pair because "dark" < "divider" < "light".
   */
  public static final int navigation_bar_dark = 0x7f0604bf;

  public static final int navigation_bar_divider_dark = 0x7f0604c0;

  public static final int navigation_bar_divider_light = 0x7f0604c1;

  public static final int navigation_bar_light = 0x7f0604c2;

  public static final int navy = 0x7f0604c3;

  /**
   * Entry 0x4c4 (1220), a standalone name with no _night pairing of its own.
   */
  public static final int night = 0x7f0604c4;

  public static final int normal_bt_color = 0x7f0604c5;

  public static final int normal_bt_press_color = 0x7f0604c6;

  public static final int normal_bt_trigger_color = 0x7f0604c7;

  /**
   * Three notification constants at 0x4c8 to 0x4ca, ordered action, icon, material.
   */
  public static final int notification_action_color_filter = 0x7f0604c8;

  public static final int notification_icon_bg_color = 0x7f0604c9;

  public static final int notification_material_background_media_default_color = 0x7f0604ca;

  public static final int oldlace = 0x7f0604cb;

  public static final int olive = 0x7f0604cc;

  public static final int olivedrab = 0x7f0604cd;

  /**
   * The orange family holds 0x4ce to 0x4d2 (1230 to 1234). orange1 precedes orange_backup because
   * '1' sorts below '_', and orangered follows orange_trans at 0x4d3.
   */
  public static final int orange = 0x7f0604ce;

  public static final int orange1 = 0x7f0604cf;

  public static final int orange_backup = 0x7f0604d0;

  public static final int orange_dark = 0x7f0604d1;

  public static final int orange_trans = 0x7f0604d2;

  public static final int orangered = 0x7f0604d3;

  public static final int orchid = 0x7f0604d4;

  public static final int palegoldenrod = 0x7f0604d5;

  public static final int palegreen = 0x7f0604d6;

  public static final int paleturquoise = 0x7f0604d7;

  public static final int palevioletred = 0x7f0604d8;

  public static final int papayawhip = 0x7f0604d9;

  public static final int peachpuff = 0x7f0604da;

  public static final int peru = 0x7f0604db;

  /**
   * Entries 0x4dc and 0x4dd; "list" sorts before "preview".
   */
  public static final int picture_list_text_color = 0x7f0604dc;

  public static final int picture_preview_text_color = 0x7f0604dd;

  /**
   * The pink family holds 0x4de to 0x4e1, repeating the base, _backup, _dark, _trans shape that
   * the blue, orange, purple, red and yellow families also use.
   */
  public static final int pink = 0x7f0604de;

  public static final int pink_backup = 0x7f0604df;

  public static final int pink_dark = 0x7f0604e0;

  public static final int pink_trans = 0x7f0604e1;

  public static final int plum = 0x7f0604e2;

  public static final int powderblue = 0x7f0604e3;

  public static final int preference_fallback_accent_color = 0x7f0604e4;

  /**
   * primary_ names run 0x4e5 to 0x4f1. primary_dark_light_light_status_bar at 0x4e8 follows
   * primary_dark_light at 0x4e7 as its extension.
   */
  public static final int primary_dark = 0x7f0604e5;

  public static final int primary_dark_dark = 0x7f0604e6;

  public static final int primary_dark_light = 0x7f0604e7;

  public static final int primary_dark_light_light_status_bar = 0x7f0604e8;

  public static final int primary_dark_material_dark = 0x7f0604e9;

  public static final int primary_dark_material_light = 0x7f0604ea;

  public static final int primary_light = 0x7f0604eb;

  public static final int primary_material_dark = 0x7f0604ec;

  public static final int primary_material_light = 0x7f0604ed;

  public static final int primary_text_default_material_dark = 0x7f0604ee;

  public static final int primary_text_default_material_light = 0x7f0604ef;

  public static final int primary_text_disabled_material_dark = 0x7f0604f0;

  public static final int primary_text_disabled_material_light = 0x7f0604f1;

  /**
   * Eight progress_ constants, 0x4f2 to 0x4f9 (1266 to 1273). The two linearGradient names at
   * 0x4f5 and 0x4f6 sit between inside and outsize because 'l' falls between 'i' and 'o'.
   */
  public static final int progress_bg_circle_color_clear = 0x7f0604f2;

  public static final int progress_indicator_color_clear = 0x7f0604f3;

  public static final int progress_inside_color_clear = 0x7f0604f4;

  public static final int progress_linearGradient_color1 = 0x7f0604f5;

  public static final int progress_linearGradient_color2 = 0x7f0604f6;

  public static final int progress_outsize_color_clear = 0x7f0604f7;

  public static final int progress_point_color_clear = 0x7f0604f8;

  public static final int progress_progress_color_clear = 0x7f0604f9;

  /**
   * The purple family holds 0x4fa to 0x4fd (1274 to 1277).
   */
  public static final int purple = 0x7f0604fa;

  public static final int purple_backup = 0x7f0604fb;

  public static final int purple_dark = 0x7f0604fc;

  public static final int purple_trans = 0x7f0604fd;

  /**
   * Forty-three constants sharing one prefix fill 0x4fe to 0x528 (1278 to 1320), the btn_ names
   * first and the config_color_ names next.
   */
  public static final int qmui_btn_blue_bg = 0x7f0604fe;

  public static final int qmui_btn_blue_border = 0x7f0604ff;

  public static final int qmui_btn_blue_text = 0x7f060500;

  /**
   * The numbered config_color_ names stay in numeric order only because 10, 15, 25, 50, 60 and 75
   * all have two digits. Where a number has two endings, _pure_black precedes _white, as at 0x501
   * and 0x502.
   */
  public static final int qmui_config_color_10_pure_black = 0x7f060501;

  public static final int qmui_config_color_10_white = 0x7f060502;

  public static final int qmui_config_color_15_pure_black = 0x7f060503;

  public static final int qmui_config_color_15_white = 0x7f060504;

  public static final int qmui_config_color_25_pure_black = 0x7f060505;

  public static final int qmui_config_color_25_white = 0x7f060506;

  public static final int qmui_config_color_50_blue = 0x7f060507;

  public static final int qmui_config_color_50_pure_black = 0x7f060508;

  public static final int qmui_config_color_50_white = 0x7f060509;

  public static final int qmui_config_color_60_pure_black = 0x7f06050a;

  public static final int qmui_config_color_75_pure_black = 0x7f06050b;

  public static final int qmui_config_color_75_white = 0x7f06050c;

  public static final int qmui_config_color_background = 0x7f06050d;

  public static final int qmui_config_color_background_pressed = 0x7f06050e;

  public static final int qmui_config_color_black = 0x7f06050f;

  public static final int qmui_config_color_blue = 0x7f060510;

  /**
   * gray_1 to gray_9 at 0x511 to 0x519 stay in numeric order because each is a single digit; a
   * gray_10 would sort right after gray_1.
   */
  public static final int qmui_config_color_gray_1 = 0x7f060511;

  public static final int qmui_config_color_gray_2 = 0x7f060512;

  public static final int qmui_config_color_gray_3 = 0x7f060513;

  public static final int qmui_config_color_gray_4 = 0x7f060514;

  public static final int qmui_config_color_gray_5 = 0x7f060515;

  public static final int qmui_config_color_gray_6 = 0x7f060516;

  public static final int qmui_config_color_gray_7 = 0x7f060517;

  public static final int qmui_config_color_gray_8 = 0x7f060518;

  public static final int qmui_config_color_gray_9 = 0x7f060519;

  public static final int qmui_config_color_link = 0x7f06051a;

  public static final int qmui_config_color_pressed = 0x7f06051b;

  public static final int qmui_config_color_pure_black = 0x7f06051c;

  public static final int qmui_config_color_red = 0x7f06051d;

  public static final int qmui_config_color_separator = 0x7f06051e;

  public static final int qmui_config_color_separator_darken = 0x7f06051f;

  public static final int qmui_config_color_transparent = 0x7f060520;

  public static final int qmui_config_color_white = 0x7f060521;

  public static final int qmui_drawable_color_list_pressed = 0x7f060522;

  public static final int qmui_drawable_color_list_separator = 0x7f060523;

  public static final int qmui_s_link_color = 0x7f060524;

  public static final int qmui_s_list_item_text_color = 0x7f060525;

  public static final int qmui_s_switch_text_color = 0x7f060526;

  public static final int qmui_s_transparent = 0x7f060527;

  public static final int qmui_topbar_text_color = 0x7f060528;

  /**
   * The red family holds 0x529 to 0x530 (1321 to 1328). red1 comes before red_backup because '1'
   * sorts below '_'.
   */
  public static final int red = 0x7f060529;

  public static final int red1 = 0x7f06052a;

  public static final int red_backup = 0x7f06052b;

  /**
   * red_btn_ disable, normal and pressed sit at 0x52c to 0x52e inside the red family, between
   * red_backup and red_dark.
   */
  public static final int red_btn_disable = 0x7f06052c;

  public static final int red_btn_normal = 0x7f06052d;

  public static final int red_btn_pressed = 0x7f06052e;

  public static final int red_dark = 0x7f06052f;

  public static final int red_trans = 0x7f060530;

  /**
   * Entries 0x531 and 0x532; the _dark/_light pair stays adjacent.
   */
  public static final int ripple_material_dark = 0x7f060531;

  public static final int ripple_material_light = 0x7f060532;

  public static final int rosybrown = 0x7f060533;

  public static final int royalblue = 0x7f060534;

  public static final int saddlebrown = 0x7f060535;

  public static final int salmon = 0x7f060536;

  public static final int sandybrown = 0x7f060537;

  public static final int seagreen = 0x7f060538;

  public static final int seashell = 0x7f060539;

  /**
   * Four secondary_text_ constants at 0x53a to 0x53d; default comes before disabled because "def"
   * precedes "dis".
   */
  public static final int secondary_text_default_material_dark = 0x7f06053a;

  public static final int secondary_text_default_material_light = 0x7f06053b;

  public static final int secondary_text_disabled_material_dark = 0x7f06053c;

  public static final int secondary_text_disabled_material_light = 0x7f06053d;

  public static final int setting_bt_color = 0x7f06053e;

  public static final int setting_bt_press_color = 0x7f06053f;

  public static final int setting_bt_trigger_color = 0x7f060540;

  public static final int sienna = 0x7f060541;

  public static final int silver = 0x7f060542;

  /**
   * skin_edit_white at 0x543 precedes skin_white at 0x544 because 'e' sorts before 'w'.
   */
  public static final int skin_edit_white = 0x7f060543;

  public static final int skin_white = 0x7f060544;

  public static final int skyblue = 0x7f060545;

  public static final int slateblue = 0x7f060546;

  public static final int slategray = 0x7f060547;

  public static final int snow = 0x7f060548;

  public static final int springgreen = 0x7f060549;

  public static final int standard_white_color = 0x7f06054a;

  public static final int star_night = 0x7f06054b;

  public static final int steelblue = 0x7f06054c;

  public static final int svg_mine_color = 0x7f06054d;

  /**
   * switch_thumb_ names take 0x54e to 0x553, and switchbar_ names follow at 0x554 to 0x558 because
   * '_' sorts before 'b'.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f06054e;

  public static final int switch_thumb_disabled_material_light = 0x7f06054f;

  public static final int switch_thumb_material_dark = 0x7f060550;

  public static final int switch_thumb_material_light = 0x7f060551;

  public static final int switch_thumb_normal_material_dark = 0x7f060552;

  public static final int switch_thumb_normal_material_light = 0x7f060553;

  public static final int switchbar_background = 0x7f060554;

  public static final int switchbar_background_dark = 0x7f060555;

  public static final int switchbar_background_light = 0x7f060556;

  public static final int switchbar_text_dark = 0x7f060557;

  public static final int switchbar_text_light = 0x7f060558;

  /**
   * Five tab_ constants at 0x559 to 0x55d; tab_text_color comes before its _normal and _selected
   * extensions.
   */
  public static final int tab_color_false = 0x7f060559;

  public static final int tab_color_true = 0x7f06055a;

  public static final int tab_text_color = 0x7f06055b;

  public static final int tab_text_color_normal = 0x7f06055c;

  public static final int tab_text_color_selected = 0x7f06055d;

  public static final int tan = 0x7f06055e;

  public static final int teal = 0x7f06055f;

  /**
   * text_color through text_color_night hold 0x560 to 0x565 (1376 to 1381). text_color2_night and
   * text_color3_night come before text_color_night because digits sort below '_'.
   */
  public static final int text_color = 0x7f060560;

  public static final int text_color2 = 0x7f060561;

  public static final int text_color2_night = 0x7f060562;

  public static final int text_color3 = 0x7f060563;

  public static final int text_color3_night = 0x7f060564;

  public static final int text_color_night = 0x7f060565;

  public static final int text_error_color = 0x7f060566;

  public static final int theme_color_primary = 0x7f060567;

  public static final int third_party_text_color = 0x7f060568;

  public static final int thistle = 0x7f060569;

  public static final int title_bg_color = 0x7f06056a;

  public static final int tomato = 0x7f06056b;

  public static final int tooltip_background_dark = 0x7f06056c;

  public static final int tooltip_background_light = 0x7f06056d;

  /**
   * Four transparent names at 0x56e to 0x571 (1390 to 1393): the bare name, then the _background,
   * _db and _white extensions in text order.
   */
  public static final int transparent = 0x7f06056e;

  public static final int transparent_background = 0x7f06056f;

  public static final int transparent_db = 0x7f060570;

  public static final int transparent_white = 0x7f060571;

  /**
   * Seven constants sharing one prefix take 0x572 to 0x578. Their s1, s13, s18, s4 and s8 endings,
   * at 0x574 to 0x578, follow text order, and ttdownloader_transparent follows at 0x579 because
   * '_' sorts before 'd'.
   */
  public static final int tt_appdownloader_notification_material_background_color = 0x7f060572;

  public static final int tt_appdownloader_notification_title_color = 0x7f060573;

  public static final int tt_appdownloader_s1 = 0x7f060574;

  public static final int tt_appdownloader_s13 = 0x7f060575;

  public static final int tt_appdownloader_s18 = 0x7f060576;

  public static final int tt_appdownloader_s4 = 0x7f060577;

  public static final int tt_appdownloader_s8 = 0x7f060578;

  public static final int ttdownloader_transparent = 0x7f060579;

  public static final int turquoise = 0x7f06057a;

  /**
   * Fifteen constants sharing one prefix fill 0x57b to 0x589 (1403 to 1417). A name and its
   * _active, _background or _text extensions stay together.
   */
  public static final int ucrop_color_crop_background = 0x7f06057b;

  public static final int ucrop_color_default_crop_frame = 0x7f06057c;

  public static final int ucrop_color_default_crop_grid = 0x7f06057d;

  public static final int ucrop_color_default_dimmed = 0x7f06057e;

  public static final int ucrop_color_default_logo = 0x7f06057f;

  public static final int ucrop_color_grey = 0x7f060580;

  public static final int ucrop_color_progress_wheel_line = 0x7f060581;

  public static final int ucrop_color_statusbar = 0x7f060582;

  public static final int ucrop_color_toolbar = 0x7f060583;

  public static final int ucrop_color_toolbar_widget = 0x7f060584;

  public static final int ucrop_color_widget = 0x7f060585;

  public static final int ucrop_color_widget_active = 0x7f060586;

  public static final int ucrop_color_widget_background = 0x7f060587;

  public static final int ucrop_color_widget_text = 0x7f060588;

  public static final int ucrop_scale_text_view_selector = 0x7f060589;

  /**
   * value_bg at 0x58a (1418) with value_bg_night right after it at 0x58b.
   */
  public static final int value_bg = 0x7f06058a;

  public static final int value_bg_night = 0x7f06058b;

  public static final int violet = 0x7f06058c;

  public static final int wheat = 0x7f06058d;

  public static final int wheelCurrentTimeSelecte = 0x7f06058e;

  /**
   * Entry 0x58f (1423). white_transparent, whitefa and whitesmoke follow at 0x590 to 0x592 because
   * '_' < 'f' < 's'.
   */
  public static final int white = 0x7f06058f;

  public static final int white_transparent = 0x7f060590;

  public static final int whitefa = 0x7f060591;

  public static final int whitesmoke = 0x7f060592;

  /**
   * The yellow family holds 0x593 to 0x597 (1427 to 1431), with yellow1 before yellow_backup as in
   * the orange and red families.
   */
  public static final int yellow = 0x7f060593;

  public static final int yellow1 = 0x7f060594;

  public static final int yellow_backup = 0x7f060595;

  public static final int yellow_dark = 0x7f060596;

  /**
   * The highest value in the table, entry 0x597 (1431). Since entries 0 through 0x597 each appear
   * once, the class holds 1432 constants and no two share an ID. In decimal every value lies
   * between 2131099648 and 2131101079, so each is positive and none is zero.
   */
  public static final int yellow_trans = 0x7f060597;

  /**
   * The only constructor, and it is private, so Java adds no public default one. Together with the
   * final modifier, this keeps the class a holder of constants that other code never instantiates.
   */
  private R$color() {}
}
