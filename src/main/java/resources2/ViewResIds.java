/*
 * Holds one integer id in a public, non-final static field.
 */
package resources2;

public abstract class ViewResIds {
    public static int
            bottomSheet = 2131362656;
}
