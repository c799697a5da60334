/*
 * Holds the integer ids of theme attributes. Each id is a key when Android resolves a styled value
 * from a theme or from a view's attribute set. The class only stores constants: it is final, and
 * its private constructor blocks instances. Every id here also appears inside an array of
 * R$styleable, written there as a literal number. A view reads a whole array through one
 * TypedArray, so a value changed here must be changed to the same number there. Otherwise a lookup
 * by index returns the wrong attribute.
 */
package rikka.material;

public final class R$attr {
    /**
     * The ids from here through outlineButtonStyle, except materialButtonHorizontalMarginAmend,
     * plus toolbarColor, are the twelve members of R$styleable.Material. appBarStyle is its index
     * 0 and toolbarColor its index 11.
     */
    public static final int appBarStyle = 2130968650;
    public static final int cardBackground = 2130968809;
    public static final int colorAlert = 2130968894;
    public static final int colorInactive = 2130968903;
    public static final int colorSafe = 2130968926;
    public static final int colorWarning = 2130968936;
    /**
     * The only member of R$styleable.MaterialComponentsExpand, at index 0. It is kept out of the
     * Material array even though its id, 2130969455, falls between two of that array's entries.
     */
    public static final int materialButtonHorizontalMarginAmend = 2130969455;
    public static final int navigationBarDividerColor = 2130969596;
    public static final int notificationColor = 2130969607;
    public static final int outlineButtonBackground = 2130969621;
    public static final int outlineButtonForeground = 2130969622;
    public static final int outlineButtonStyle = 2130969623;
    /**
     * The palette attributes run in six families (Error, Neutral, NeutralVariant, Primary,
     * Secondary, Tertiary) of thirteen tones each, 78 ids in all. They are numbered consecutively
     * from paletteError0 to paletteTertiary99. Within a family the names sort as text, so tone 100
     * comes right after tone 10: paletteError100 is 2130969636, one above paletteError10 and one
     * below paletteError20.
     */
    public static final int paletteError0 = 2130969634;
    public static final int paletteError10 = 2130969635;
    public static final int paletteError100 = 2130969636;
    public static final int paletteError20 = 2130969637;
    public static final int paletteError30 = 2130969638;
    public static final int paletteError40 = 2130969639;
    public static final int paletteError50 = 2130969640;
    public static final int paletteError60 = 2130969641;
    public static final int paletteError70 = 2130969642;
    public static final int paletteError80 = 2130969643;
    public static final int paletteError90 = 2130969644;
    public static final int paletteError95 = 2130969645;
    public static final int paletteError99 = 2130969646;
    public static final int paletteNeutral0 = 2130969647;
    public static final int paletteNeutral10 = 2130969648;
    public static final int paletteNeutral100 = 2130969649;
    public static final int paletteNeutral20 = 2130969650;
    public static final int paletteNeutral30 = 2130969651;
    public static final int paletteNeutral40 = 2130969652;
    public static final int paletteNeutral50 = 2130969653;
    public static final int paletteNeutral60 = 2130969654;
    public static final int paletteNeutral70 = 2130969655;
    public static final int paletteNeutral80 = 2130969656;
    public static final int paletteNeutral90 = 2130969657;
    public static final int paletteNeutral95 = 2130969658;
    public static final int paletteNeutral99 = 2130969659;
    public static final int paletteNeutralVariant0 = 2130969660;
    public static final int paletteNeutralVariant10 = 2130969661;
    public static final int paletteNeutralVariant100 = 2130969662;
    public static final int paletteNeutralVariant20 = 2130969663;
    public static final int paletteNeutralVariant30 = 2130969664;
    public static final int paletteNeutralVariant40 = 2130969665;
    public static final int paletteNeutralVariant50 = 2130969666;
    public static final int paletteNeutralVariant60 = 2130969667;
    public static final int paletteNeutralVariant70 = 2130969668;
    public static final int paletteNeutralVariant80 = 2130969669;
    public static final int paletteNeutralVariant90 = 2130969670;
    public static final int paletteNeutralVariant95 = 2130969671;
    public static final int paletteNeutralVariant99 = 2130969672;
    /**
     * palettePrimary0 is 2130969673, and 2130969673 minus 2130969634 (paletteError0) is 39. That
     * is also its position, MaterialColorTokens_palettePrimary0, in R$styleable.
     */
    public static final int palettePrimary0 = 2130969673;
    public static final int palettePrimary10 = 2130969674;
    public static final int palettePrimary100 = 2130969675;
    public static final int palettePrimary20 = 2130969676;
    public static final int palettePrimary30 = 2130969677;
    public static final int palettePrimary40 = 2130969678;
    public static final int palettePrimary50 = 2130969679;
    public static final int palettePrimary60 = 2130969680;
    public static final int palettePrimary70 = 2130969681;
    public static final int palettePrimary80 = 2130969682;
    public static final int palettePrimary90 = 2130969683;
    public static final int palettePrimary95 = 2130969684;
    public static final int palettePrimary99 = 2130969685;
    public static final int paletteSecondary0 = 2130969686;
    public static final int paletteSecondary10 = 2130969687;
    public static final int paletteSecondary100 = 2130969688;
    public static final int paletteSecondary20 = 2130969689;
    public static final int paletteSecondary30 = 2130969690;
    public static final int paletteSecondary40 = 2130969691;
    public static final int paletteSecondary50 = 2130969692;
    public static final int paletteSecondary60 = 2130969693;
    public static final int paletteSecondary70 = 2130969694;
    public static final int paletteSecondary80 = 2130969695;
    public static final int paletteSecondary90 = 2130969696;
    public static final int paletteSecondary95 = 2130969697;
    public static final int paletteSecondary99 = 2130969698;
    public static final int paletteTertiary0 = 2130969699;
    public static final int paletteTertiary10 = 2130969700;
    public static final int paletteTertiary100 = 2130969701;
    public static final int paletteTertiary20 = 2130969702;
    public static final int paletteTertiary30 = 2130969703;
    public static final int paletteTertiary40 = 2130969704;
    public static final int paletteTertiary50 = 2130969705;
    public static final int paletteTertiary60 = 2130969706;
    public static final int paletteTertiary70 = 2130969707;
    public static final int paletteTertiary80 = 2130969708;
    public static final int paletteTertiary90 = 2130969709;
    public static final int paletteTertiary95 = 2130969710;
    public static final int paletteTertiary99 = 2130969711;
    /**
     * The sole member of R$styleable.RaisedView, at index 0, so a view reading that array finds
     * this attribute at position 0.
     */
    public static final int state_raised = 2130970400;
    public static final int toolbarColor = 2130970624;

    /**
     * Private, so the class stays a holder of constants with no instances.
     */
    private R$attr() {
    }
}
