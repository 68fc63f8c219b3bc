/*
 * Holds two integer ids in public static fields that are not final.
 */
package geo;

public abstract class IconResIds {
    public static int
            icon = 2131230825,
            iconHighlight = 2131230826;
}
