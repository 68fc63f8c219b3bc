/*
 * Describes the discount part of a reserve fare view as two texts and one View visibility, in
 * three shapes a caller picks from: nothing to show, meter fares, or airport flat rate. Binding
 * code reads only the three interface getters, so it fills or hides the discount area without type
 * checks. The empty shape is a single shared instance with blank texts and GONE. The meter shape
 * shows both caller texts and starts VISIBLE. The airport flat-rate shape keeps only the text for
 * the disabled discount and is always GONE with a blank distance help text.
 */
package jp.soldario.userapp.view.fareinfo.reserve;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

public interface FareDiscountInfo {
    @NonNull String distancedDiscountHelpText();

    @NonNull String discountForDisabledText();

    /**
     * Returns an android.view.View visibility constant, ready for setVisibility; every shape here
     * starts at VISIBLE or GONE.
     */
    int discountVisibility();

    /**
     * Stands for no discount: blank texts and GONE, so binding it hides the discount area. It
     * keeps Object's identity equality, so checks should compare against the shared instance.
     */
    final class EmptyDiscountInfo implements FareDiscountInfo {
        @NonNull
        public static final FareDiscountInfo.EmptyDiscountInfo instance = new FareDiscountInfo.EmptyDiscountInfo();

        @NonNull
        public static final String distancedDiscountHelpText = "";

        @NonNull
        public static final String discountForDisabledText = "";

        public static final int discountVisibility = View.GONE;

        @NonNull
        @Override
        public String distancedDiscountHelpText() {
            return distancedDiscountHelpText;
        }

        @NonNull
        @Override
        public String discountForDisabledText() {
            return discountForDisabledText;
        }

        @Override
        public int discountVisibility() {
            return discountVisibility;
        }
    }

    final class Meter implements FareDiscountInfo {
        @NonNull
        public final String distancedDiscountHelpText;
        @NonNull
        public final String discountForDisabledText;
        /**
         * Not final, so a holder may reassign it after construction. The getter returns the
         * current value, and equals and hashCode leave it out.
         */
        public int discountVisibility = View.VISIBLE;

        public Meter(
                @NonNull String distancedDiscountHelpText,
                @NonNull String discountForDisabledText
        ) {
            this.distancedDiscountHelpText = distancedDiscountHelpText;
            this.discountForDisabledText = discountForDisabledText;
        }


        @NonNull
        @Override
        public String distancedDiscountHelpText() {
            return distancedDiscountHelpText;
        }

        @NonNull
        @Override
        public String discountForDisabledText() {
            return discountForDisabledText;
        }

        @Override
        public int discountVisibility() {
            return discountVisibility;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Also rejects null and every other FareDiscountInfo shape, so a Meter never equals an
            // AirportFlatRate even when the texts match.
            if (!(o instanceof FareDiscountInfo.Meter)) {
                return false;
            }
            FareDiscountInfo.Meter other = (FareDiscountInfo.Meter) o;
            if (!Objects.equals(distancedDiscountHelpText, other.distancedDiscountHelpText)) {
                return false;
            }
            if (!Objects.equals(discountForDisabledText, other.discountForDisabledText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the two texts in the same order equals compares them; for texts "a" and "b" it
            // gives 97 * 31 + 98 = 3105. Both fields are dereferenced, so the constructor must get
            // non-null strings.
            return distancedDiscountHelpText.hashCode() * 31 + discountForDisabledText.hashCode();
        }

        @Override
        public String toString() {
            return "Meter(distancedDiscountHelpText=" + distancedDiscountHelpText + ", discountForDisabledText="
                    + discountForDisabledText + ")";
        }
    }

    final class AirportFlatRate implements FareDiscountInfo {
        /**
         * Fixed blank and, like the GONE visibility below, the same in every instance, which is
         * why equals and hashCode look only at discountForDisabledText.
         */
        @NonNull
        public final String distancedDiscountHelpText = "";
        @NonNull
        public final String discountForDisabledText;
        public final int discountVisibility = View.GONE;


        public AirportFlatRate(@NonNull String discountForDisabledText) {
            this.discountForDisabledText = discountForDisabledText;
        }

        @NonNull
        @Override
        public String distancedDiscountHelpText() {
            return distancedDiscountHelpText;
        }

        @NonNull
        @Override
        public String discountForDisabledText() {
            return discountForDisabledText;
        }

        @Override
        public int discountVisibility() {
            return discountVisibility;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FareDiscountInfo.AirportFlatRate)) {
                return false;
            }
            FareDiscountInfo.AirportFlatRate other = (FareDiscountInfo.AirportFlatRate) o;
            if (!Objects.equals(discountForDisabledText, other.discountForDisabledText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return discountForDisabledText.hashCode();
        }

        @Override
        public String toString() {
            return "AirportFlatRate(discountForDisabledText=" + discountForDisabledText + ")";
        }
    }
}
