/*
 * Describes a text size. The only variant here is a dip amount holding a Dp, created through the
 * shared factory. TextViewSizeKt applies it by passing the Dp's float value with the dip unit.
 */
package app.map.state;

import jp.soldario.userapp.util.Dp;

import kotlin.jvm.internal.Intrinsics;

public interface TextSize {
    /**
     * Implicitly public static final, so every caller shares the one TextSizeFactory.
     */
    TextSizeFactory factory = TextSizeFactory.instance;

    final class TextSizeFactory {
        public static final TextSizeFactory instance = new TextSizeFactory();

        public final TextSize ofDip(Dp dp) {
            return new TextSize.DipValue(dp);
        }
    }

    final class DipValue implements TextSize {
        public final Dp rawValue;

        public DipValue(Dp value) {
            this.rawValue = value;
        }

        public final Dp getValue() {
            return this.rawValue;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof DipValue)) {
                return false;
            }

            final DipValue o = (DipValue) other;

            // Equality and hashing delegate entirely to the Dp value.
            return Intrinsics.areEqual(rawValue, o.rawValue);
        }

        @Override
        public int hashCode() {
            return rawValue.hashCode();
        }

        @Override
        public String toString() {
            return "Dip(rawValue=" + rawValue + ")";
        }
    }
}
