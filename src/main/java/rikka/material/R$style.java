/*
 * Holds the integer ids of styles and themes. They are applied by passing an id to calls such as
 * Context.setTheme, or as a view's default style argument. Like the other R classes, it is a final
 * holder of constants with a private constructor.
 */
package rikka.material;

public final class R$style {
    public static final int Animation_Material_Dialog = 2131951658;
    public static final int Base_Material3_Dark_Rikka = 2131951679;
    public static final int Base_Material3_Light_Rikka = 2131951680;
    /**
     * The Base_V21 to Base_V30 entries come in Dark and Light pairs. The two ids in each pair
     * differ by one, for example 2131951812 and 2131951813.
     */
    public static final int Base_V21_Material3_Dark_Rikka = 2131951812;
    public static final int Base_V21_Material3_Light_Rikka = 2131951813;
    public static final int Base_V23_Material3_Dark_Rikka = 2131951827;
    public static final int Base_V23_Material3_Light_Rikka = 2131951828;
    public static final int Base_V27_Material3_Dark_Rikka = 2131951838;
    public static final int Base_V27_Material3_Light_Rikka = 2131951839;
    public static final int Base_V28_Material3_Dark_Rikka = 2131951840;
    public static final int Base_V28_Material3_Light_Rikka = 2131951841;
    public static final int Base_V29_Material3_Dark_Rikka = 2131951844;
    public static final int Base_V29_Material3_Light_Rikka = 2131951845;
    public static final int Base_V30_Material3_Dark_Rikka = 2131951846;
    public static final int Base_V30_Material3_Light_Rikka = 2131951847;
    /**
     * Declaration order follows the names, not the numbers. ThemeOverlay (2131952415) comes before
     * Theme_Material3_Dark_Rikka (2131952346) because the letter O sorts before an underscore, so
     * the ids in this class are not ascending. Code must not assume any numeric order between
     * styles.
     */
    public static final int ThemeOverlay = 2131952415;
    public static final int ThemeOverlay_Material3_DynamicColors_Dark_Rikka = 2131952453;
    public static final int ThemeOverlay_Material3_DynamicColors_Light_Rikka = 2131952456;
    public static final int Theme_Material3_Dark_Rikka = 2131952346;
    public static final int Theme_Material3_DynamicColors_Dark_Rikka = 2131952355;
    public static final int Theme_Material3_DynamicColors_Light_Rikka = 2131952358;
    public static final int Theme_Material3_Light_Rikka = 2131952366;
    /**
     * The same name ordering puts Widget_Material3_Light_Switch_Rikka (2131952715) ahead of
     * Widget_Material_ActionBar_Solid (2131952625), because the digit 3 sorts before an
     * underscore.
     */
    public static final int Widget_Material3_Dark_Switch_Rikka = 2131952692;
    public static final int Widget_Material3_Light_Switch_Rikka = 2131952715;
    public static final int Widget_Material_ActionBar_Solid = 2131952625;
    public static final int Widget_Material_ActionBar_Surface = 2131952626;
    public static final int Widget_Material_Button_Outline = 2131952627;
    public static final int Widget_Material_Button_Outline_Light = 2131952628;
    public static final int Widget_Material_ExtendedFloatingActionButton = 2131952629;
    public static final int Widget_Material_ExtendedFloatingActionButton_Icon = 2131952630;

    private R$style() {
    }
}
