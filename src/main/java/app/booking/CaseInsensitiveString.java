/*
 * Wraps a string so that equality, hashing and toString use its lower-case form, while the
 * CharSequence methods read the original text. So "ABC" and "abc" are equal and hash alike, yet
 * charAt(0) on the first still returns 'A'.
 */
package app.booking;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class CaseInsensitiveString implements CharSequence {

    public final String value;

    @NotNull
    public final String lowerCase;

    public CaseInsensitiveString(@NotNull String inputValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputValue, "inputValue");
        this.value = inputValue;
        // Locale.ROOT keeps the lowering the same whatever the device language, so
        // language-specific rules such as Turkish dotless i never apply.
        Locale locale = Locale.ROOT;
        String lowerCase = inputValue.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        this.lowerCase = lowerCase;
    }

    @Override // java.lang.CharSequence
    public final char charAt(int index) {
        return getCharAt(index);
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return getLength();
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another CaseInsensitiveString can be equal; a plain String with the same letters is
        // not.
        if (!(other instanceof CaseInsensitiveString)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lowerCase, ((CaseInsensitiveString) other).lowerCase)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.lowerCase.hashCode();
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // Returns the lower-cased form, so printing loses the original casing, and for some
        // characters its length can differ from length().
        return this.lowerCase;
    }

    public int getLength() {
        return this.value.length();
    }

    public char getCharAt(int index) {
        return this.value.charAt(index);
    }

    @Override // java.lang.CharSequence
    @NotNull
    public CharSequence subSequence(int startIndex, int endIndex) {
        // The slice is taken from the original text and comes back as a plain CharSequence, not a
        // case-insensitive one.
        return this.value.subSequence(startIndex, endIndex);
    }
}
