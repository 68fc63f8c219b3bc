/*
 * Static helpers that unbox a nullable wrapper or string, substituting false, 0.0, 0L or the empty
 * string when it is null.
 */
package app.core;

public final class NullDefaults {
    public static final NullDefaults instance = new NullDefaults();

    public static final boolean booleanOrFalse(java.lang.Boolean value) {
        return value != null ? value.booleanValue() : false;
    }

    public static final double doubleOrZero(java.lang.Double value) {
        return value != null ? value.doubleValue() : 0.0d;
    }

    public static final long longOrZero(java.lang.Long value) {
        return value != null ? value.longValue() : 0L;
    }

    public static final java.lang.String stringOrEmpty(java.lang.String value) {
        return value != null ? value.toString() : "";
    }
}
