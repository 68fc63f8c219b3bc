/*
 * Holds three integer ids in public static fields that are not final.
 */
package geo;

public abstract class StringResIds {
    public static int
            label = 2132018415,
            hint = 2132018416,
            message = 2132018417;
}
