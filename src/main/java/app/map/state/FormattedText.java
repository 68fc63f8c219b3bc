/*
 * A Text whose final string is produced on demand. It keeps a value and a formatter function, and
 * calls the formatter with the given Resources each time the text is resolved, so a change of
 * locale or configuration shows on the next resolve.
 */
package app.map.state;

import android.content.res.Resources;

import jp.soldario.userapp.domain.model.ui.Text;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FormattedText<T> extends Text {

    public final T value;
    public final Function2<? super Resources, ? super T, ? extends CharSequence> formatter;

    public FormattedText(T value, Function2<? super Resources, ? super T, ? extends CharSequence> formatter) {
        super();

        this.value = value;
        this.formatter = formatter;
    }

    /**
     * Gives the same result as resolve; TextViewExtKt calls this method.
     */
    public final CharSequence format(Resources resources) {
        return formatter.invoke(resources, value);
    }

    @Override
    public CharSequence resolve(final Resources resources) {
        return formatter.invoke(resources, value);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FormattedText)) {
            return false;
        }

        final FormattedText<?> o = (FormattedText<?>) other;

        // Equality needs equal values and equal formatters. Function objects without their own
        // equals compare by identity, so a formatter rebuilt for each text makes otherwise
        // identical texts unequal.
        if (!Intrinsics.areEqual(value, o.value)) {
            return false;
        }

        return Intrinsics.areEqual(formatter, o.formatter);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0; formatter must be non-null.
        final int result = value == null ? 0 : value.hashCode();

        return 31 * result + formatter.hashCode();
    }

    @Override
    public String toString() {
        return "WithFormatter(value=" + value + ", formatter=" + formatter + ")";
    }
}
