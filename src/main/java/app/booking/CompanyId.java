/*
 * Wraps a company identifier string as a value type. Equality, hashing and text form are delegated
 * to static helpers that take the raw string, so code holding only the string can apply the same
 * rules.
 */
package app.booking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompanyId {

    @NotNull
    public final String value;

    /**
     * Only rejects null and returns the value unchanged; an empty string passes.
     */
    @NotNull
    public static String requireValid(@NotNull String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    public CompanyId(String value) {
        this.value = value;
    }

    public static final CompanyId of(String value) {
        return new CompanyId(value);
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public String toString() {
        return toStringImpl(this.value);
    }

    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public boolean equals(@Nullable Object other) {
        return equalsImpl(this.value, other);
    }

    @NotNull
    public static String toStringImpl(@NotNull String value) {
        // E.g. "A1" becomes "CompanyId(value=A1)".
        return "CompanyId(value=" + value + ")";
    }

    public static int hashCodeImpl(@NotNull String value) {
        return value.hashCode();
    }

    public static boolean equalsImpl(@NotNull String value, @Nullable Object other) {
        // A bare String is never equal to a CompanyId here; equalsImpl0 compares two raw strings
        // instead.
        if (!(other instanceof CompanyId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, ((CompanyId) other).getValue())) {
            return false;
        }
        return true;
    }

    public static final boolean equalsImpl0(@NotNull String value, @NotNull String other) {
        return kotlin.jvm.internal.Intrinsics.areEqual(value, other);
    }
}
