/*
 * A Text that wraps a fixed CharSequence and ignores Resources, so it resolves to the same
 * characters in every locale. It is also a CharSequence itself: charAt, length and subSequence
 * forward to the wrapped value.
 */
package app.map.state;

import android.content.res.Resources;

import jp.soldario.userapp.domain.model.ui.Text;

import kotlin.jvm.internal.Intrinsics;

public final class RawText extends Text implements CharSequence {

    public final CharSequence rawValue;

    public RawText(CharSequence rawValue) {
        super();
        this.rawValue = rawValue;
    }

    public final CharSequence getText() {
        return this.rawValue;
    }

    @Override
    public CharSequence resolve(Resources resources) {
        return this.rawValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RawText)) {
            return false;
        }

        return Intrinsics.areEqual(rawValue, ((RawText) other).rawValue);
    }

    @Override
    public int hashCode() {
        return rawValue.hashCode();
    }

    @Override
    public String toString() {
        // Returns the wrapped characters rather than a debug description, so string concatenation
        // with a RawText yields its text.
        return rawValue.toString();
    }

    @Override
    public final char charAt(int index) {
        // Forwards through get to the wrapped sequence, which does the index checking.
        return get(index);
    }

    public char get(int index) {
        return rawValue.charAt(index);
    }

    @Override
    public final int length() {
        return getLength();
    }

    public int getLength() {
        return rawValue.length();
    }

    @Override
    public CharSequence subSequence(final int start, final int end) {
        // Returns the wrapped sequence's slice, not a RawText, so the result is not a Text.
        return rawValue.subSequence(start, end);
    }
}
