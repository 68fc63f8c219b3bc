/*
 * Wraps a String. equals, hashCode and toString forward to static helpers that work on the bare
 * string, so the same logic also runs on an unwrapped value.
 */
package app.karte;

import kotlin.jvm.internal.Intrinsics;

public final class RawValue {
    public final String raw;

    /**
     * Stores raw without a null check; checkRaw is the helper that rejects null.
     */
    public RawValue(String raw) {
        this.raw = raw;
    }

    public static final RawValue fromRaw(String raw) {
        return new RawValue(raw);
    }

    /**
     * Rejects null through Intrinsics.checkNotNullParameter under the name "rawValue" and returns the input unchanged.
     */
    public static String checkRaw(String rawValue) {
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        return rawValue;
    }

    /**
     * True only for another RawValue whose raw is equal by Intrinsics.areEqual, which treats two
     * nulls as equal; a plain String "a" never equals RawValue("a").
     */
    public static boolean rawEquals(String raw, Object other) {
        if (!(other instanceof RawValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(raw, ((RawValue) other).getRaw())) {
            return false;
        }

        return true;
    }

    public static final boolean rawStringEquals(String a, String b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Dereferences raw, so raw must be non-null; isNotEmpty has the same precondition.
     */
    public static int rawHashCode(String raw) {
        return raw.hashCode();
    }

    public static final boolean isNotEmpty(String raw) {
        return raw.length() > 0;
    }

    public static String rawToString(String raw) {
        return raw;
    }

    @Override
    public boolean equals(Object other) {
        return rawEquals(this.raw, other);
    }

    public final String getRaw() {
        return this.raw;
    }

    @Override
    public int hashCode() {
        return rawHashCode(this.raw);
    }

    @Override
    public String toString() {
        return rawToString(this.raw);
    }
}
