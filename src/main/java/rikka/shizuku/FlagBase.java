/*
 * ToggleBase subclass whose protected constructor passes false to the superclass constructor.
 */
package rikka.shizuku;

public class FlagBase extends ToggleBase {
    protected FlagBase() {
        super(false);
    }
}
