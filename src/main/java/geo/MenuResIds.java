/*
 * Holds one integer id in a public, non-final static field.
 */
package geo;

public abstract class MenuResIds {
    public static int
            menu = 2131558443;
}
