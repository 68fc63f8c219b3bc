/*
 * Models a layout length as either a dp amount held as a float or a pixel amount held as an int.
 * ViewPaddingKt reads the concrete variant to decide whether a conversion through display metrics
 * is needed. Values are made through the shared factory, and each variant compares by its stored
 * number.
 */
package app.map.state;

import jp.soldario.userapp.util.Dp;

public interface Dimension {
    /**
     * Interface fields are implicitly public static final, so Dimension.factory is the same
     * DimensionFactory everywhere.
     */
    DimensionFactory factory = DimensionFactory.instance;

    final class DimensionFactory {
        public static final DimensionFactory instance = new DimensionFactory();

        public final Dimension ofDp(Dp dp) {
            // Keeps only the float taken from the Dp, so two DpValues are equal when those floats
            // compare equal.
            return new DpValue(dp.floatValue());
        }

        public final Dimension ofPx() {
            // Always produces a zero-pixel value; no pixel count can be passed in.
            return new PxValue(0);
        }
    }

    final class DpValue implements Dimension {
        public final float value;

        public DpValue(float value) {
            this.value = value;
        }

        public final float getValue() {
            return value;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof DpValue)) {
                return false;
            }

            // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
            // equals consistent with Float.hashCode.
            return Float.compare(this.value, ((DpValue) other).value) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(value);
        }

        @Override
        public String toString() {
            return "Dp(value=" + value + ")";
        }
    }

    final class PxValue implements Dimension {
        public final int value;

        public PxValue(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof PxValue)) {
                return false;
            }

            return this.value == ((PxValue) other).value;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(value);
        }


        @Override
        public String toString() {
            return "Px(value=" + value + ")";
        }
    }
}
