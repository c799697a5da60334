/*
 * Groups attribute ids from R$attr into arrays, each paired with index constants that give every
 * attribute's position in its array. A view passes an array such as Material to
 * obtainStyledAttributes, then reads the returned TypedArray with the matching index. So the array
 * contents and the index constants must stay in step: entry n of an array has to be the attribute
 * whose index constant is n. Each array lists its ids in ascending numeric order.
 */
package rikka.material;

public final class R$styleable {
    /**
     * Material holds twelve ids, written as literal numbers rather than as references to R$attr,
     * so a renumbered attribute must be changed in both places. Index 0 is 2130968650,
     * R$attr.appBarStyle, and index 11 is 2130970624, R$attr.toolbarColor.
     */
    public static final int[] Material = {2130968650, 2130968809, 2130968894, 2130968903, 2130968926, 2130968936, 2130969596, 2130969607, 2130969621, 2130969622, 2130969623, 2130970624};
    /**
     * Use these with the TypedArray obtained for Material. For example,
     * getColor(Material_colorAlert, fallback) reads slot 2, which holds 2130968894,
     * R$attr.colorAlert. It returns fallback when the styled source does not define that
     * attribute.
     */
    public static final int Material_appBarStyle = 0;
    public static final int Material_cardBackground = 1;
    public static final int Material_colorAlert = 2;
    public static final int Material_colorInactive = 3;
    public static final int Material_colorSafe = 4;
    public static final int Material_colorWarning = 5;
    public static final int Material_navigationBarDividerColor = 6;
    public static final int Material_notificationColor = 7;
    public static final int Material_outlineButtonBackground = 8;
    public static final int Material_outlineButtonForeground = 9;
    public static final int Material_outlineButtonStyle = 10;
    /**
     * 11 is the highest index here, one less than Material's length of 12.
     */
    public static final int Material_toolbarColor = 11;
    /**
     * MaterialColorTokens holds the 78 palette ids, 2130969634 through 2130969711 with no gaps, so
     * entry i equals 2130969634 plus i. Tones within a family are ordered as text (0, 10, 100, 20,
     * and so on up to 90, 95, 99), thirteen per family. The families come in the order Error,
     * Neutral, NeutralVariant, Primary, Secondary, Tertiary.
     */
    public static final int[] MaterialColorTokens = {2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711};
    /**
     * Worked example: paletteError100 sits at index 2 because 100 sorts after 10 as text. Entry 2
     * of the array is 2130969636, the id of R$attr.paletteError100.
     */
    public static final int MaterialColorTokens_paletteError0 = 0;
    public static final int MaterialColorTokens_paletteError10 = 1;
    public static final int MaterialColorTokens_paletteError100 = 2;
    public static final int MaterialColorTokens_paletteError20 = 3;
    public static final int MaterialColorTokens_paletteError30 = 4;
    public static final int MaterialColorTokens_paletteError40 = 5;
    public static final int MaterialColorTokens_paletteError50 = 6;
    public static final int MaterialColorTokens_paletteError60 = 7;
    public static final int MaterialColorTokens_paletteError70 = 8;
    public static final int MaterialColorTokens_paletteError80 = 9;
    public static final int MaterialColorTokens_paletteError90 = 10;
    public static final int MaterialColorTokens_paletteError95 = 11;
    public static final int MaterialColorTokens_paletteError99 = 12;
    /**
     * Each family starts at a multiple of 13: Neutral at 13, NeutralVariant at 26, Primary at 39,
     * Secondary at 52 and Tertiary at 65.
     */
    public static final int MaterialColorTokens_paletteNeutral0 = 13;
    public static final int MaterialColorTokens_paletteNeutral10 = 14;
    public static final int MaterialColorTokens_paletteNeutral100 = 15;
    public static final int MaterialColorTokens_paletteNeutral20 = 16;
    public static final int MaterialColorTokens_paletteNeutral30 = 17;
    public static final int MaterialColorTokens_paletteNeutral40 = 18;
    public static final int MaterialColorTokens_paletteNeutral50 = 19;
    public static final int MaterialColorTokens_paletteNeutral60 = 20;
    public static final int MaterialColorTokens_paletteNeutral70 = 21;
    public static final int MaterialColorTokens_paletteNeutral80 = 22;
    public static final int MaterialColorTokens_paletteNeutral90 = 23;
    public static final int MaterialColorTokens_paletteNeutral95 = 24;
    public static final int MaterialColorTokens_paletteNeutral99 = 25;
    public static final int MaterialColorTokens_paletteNeutralVariant0 = 26;
    public static final int MaterialColorTokens_paletteNeutralVariant10 = 27;
    public static final int MaterialColorTokens_paletteNeutralVariant100 = 28;
    public static final int MaterialColorTokens_paletteNeutralVariant20 = 29;
    public static final int MaterialColorTokens_paletteNeutralVariant30 = 30;
    public static final int MaterialColorTokens_paletteNeutralVariant40 = 31;
    public static final int MaterialColorTokens_paletteNeutralVariant50 = 32;
    public static final int MaterialColorTokens_paletteNeutralVariant60 = 33;
    public static final int MaterialColorTokens_paletteNeutralVariant70 = 34;
    public static final int MaterialColorTokens_paletteNeutralVariant80 = 35;
    public static final int MaterialColorTokens_paletteNeutralVariant90 = 36;
    public static final int MaterialColorTokens_paletteNeutralVariant95 = 37;
    public static final int MaterialColorTokens_paletteNeutralVariant99 = 38;
    /**
     * Inside a family, a tone's position follows the text order. For example, palettePrimary40 is
     * 39 + 5 = 44, and entry 44 holds 2130969678, R$attr.palettePrimary40.
     */
    public static final int MaterialColorTokens_palettePrimary0 = 39;
    public static final int MaterialColorTokens_palettePrimary10 = 40;
    public static final int MaterialColorTokens_palettePrimary100 = 41;
    public static final int MaterialColorTokens_palettePrimary20 = 42;
    public static final int MaterialColorTokens_palettePrimary30 = 43;
    public static final int MaterialColorTokens_palettePrimary40 = 44;
    public static final int MaterialColorTokens_palettePrimary50 = 45;
    public static final int MaterialColorTokens_palettePrimary60 = 46;
    public static final int MaterialColorTokens_palettePrimary70 = 47;
    public static final int MaterialColorTokens_palettePrimary80 = 48;
    public static final int MaterialColorTokens_palettePrimary90 = 49;
    public static final int MaterialColorTokens_palettePrimary95 = 50;
    public static final int MaterialColorTokens_palettePrimary99 = 51;
    public static final int MaterialColorTokens_paletteSecondary0 = 52;
    public static final int MaterialColorTokens_paletteSecondary10 = 53;
    public static final int MaterialColorTokens_paletteSecondary100 = 54;
    public static final int MaterialColorTokens_paletteSecondary20 = 55;
    public static final int MaterialColorTokens_paletteSecondary30 = 56;
    public static final int MaterialColorTokens_paletteSecondary40 = 57;
    public static final int MaterialColorTokens_paletteSecondary50 = 58;
    public static final int MaterialColorTokens_paletteSecondary60 = 59;
    public static final int MaterialColorTokens_paletteSecondary70 = 60;
    public static final int MaterialColorTokens_paletteSecondary80 = 61;
    public static final int MaterialColorTokens_paletteSecondary90 = 62;
    public static final int MaterialColorTokens_paletteSecondary95 = 63;
    public static final int MaterialColorTokens_paletteSecondary99 = 64;
    public static final int MaterialColorTokens_paletteTertiary0 = 65;
    public static final int MaterialColorTokens_paletteTertiary10 = 66;
    public static final int MaterialColorTokens_paletteTertiary100 = 67;
    public static final int MaterialColorTokens_paletteTertiary20 = 68;
    public static final int MaterialColorTokens_paletteTertiary30 = 69;
    public static final int MaterialColorTokens_paletteTertiary40 = 70;
    public static final int MaterialColorTokens_paletteTertiary50 = 71;
    public static final int MaterialColorTokens_paletteTertiary60 = 72;
    public static final int MaterialColorTokens_paletteTertiary70 = 73;
    public static final int MaterialColorTokens_paletteTertiary80 = 74;
    public static final int MaterialColorTokens_paletteTertiary90 = 75;
    public static final int MaterialColorTokens_paletteTertiary95 = 76;
    /**
     * 77 is the highest index, for paletteTertiary99, the last of the 78 entries.
     */
    public static final int MaterialColorTokens_paletteTertiary99 = 77;
    /**
     * A one-element array, read separately from Material; its single attribute sits at index 0.
     */
    public static final int[] MaterialComponentsExpand = {2130969455};
    public static final int MaterialComponentsExpand_materialButtonHorizontalMarginAmend = 0;
    /**
     * RaisedView likewise has one attribute, state_raised, at index 0.
     */
    public static final int[] RaisedView = {2130970400};
    public static final int RaisedView_state_raised = 0;

    /**
     * Private constructor; the class only holds static arrays and their index constants.
     */
    private R$styleable() {
    }
}
