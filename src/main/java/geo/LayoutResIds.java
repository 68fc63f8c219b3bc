/*
 * Holds one integer id in a public, non-final static field.
 */
package geo;

public abstract class LayoutResIds {
    public static int
            layout = 2131361915;
}
