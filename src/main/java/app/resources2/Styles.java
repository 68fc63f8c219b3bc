/*
 * Three style resource identifiers held as mutable static int fields.
 */
package app.resources2;

public abstract class Styles {
    public static int style_7f14025b = 2132017755;
    public static int style_7f140267 = 2132017767;
    public static int style_7f140268 = 2132017768;
}
