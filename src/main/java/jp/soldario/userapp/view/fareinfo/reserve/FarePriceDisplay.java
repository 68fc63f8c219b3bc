/*
 * Holds every string, colour and visibility the reserve fare price area needs, so binding code
 * reads the nine interface getters and never branches on fare type. The empty shape is a shared
 * instance that blanks every text and hides both the normal and midnight prices. The meter shape
 * is built from the detail, pickup range and service price texts, with the normal price hidden.
 * The airport flat-rate shape takes normal and midnight texts, each with its own colour, and hides
 * the midnight row. Each field is set at construction, except two public visibilities that stay
 * assignable.
 */
package jp.soldario.userapp.view.fareinfo.reserve;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.Objects;

import app.di2.ColorIds;

public interface FarePriceDisplay {
    /**
     * Visibility getters return android.view.View constants, and every shape here starts them at
     * VISIBLE or GONE.
     */
    int normalPriceVisibility();

    @NonNull
    String useServicePriceText();

    @NonNull
    String midnightPriceText();

    int midnightPriceVisibility();

    @ColorInt
    int normalPriceTextColor();

    @NonNull
    String pickupPriceRangeText();

    @NonNull
    String normalPriceText();

    @NonNull
    String detailPriceText();

    @ColorInt
    int midnightPriceTextColor();


    /**
     * Blanks every text and hides both price rows. It keeps Object's identity equality, so compare
     * with the shared instance.
     */
    final class EmptyFarePrice implements FarePriceDisplay {
        @NonNull
        public static final FarePriceDisplay.EmptyFarePrice instance = new FarePriceDisplay.EmptyFarePrice();
        @NonNull
        public static final String normalPriceText = "";
        public static final int normalPriceVisibility = View.GONE;

        @NonNull
        public static final String useServicePriceText = "";

        @NonNull
        public static final String midnightPriceText = "";
        public static final int midnightPriceVisibility = View.GONE;

        /**
         * The same ColorIds.priceText value that MeterPrices uses, so the empty and meter shapes
         * colour text alike.
         */
        @ColorInt
        public static final int normalPriceTextColor = ColorIds.priceText;

        /**
         * Reuses the normal colour, so both rows share one colour.
         */
        @ColorInt
        public static final int midnightPriceTextColor = normalPriceTextColor;

        @NonNull
        public static final String pickupPriceRangeText = "";

        @NonNull
        public static final String detailPriceText = "";
        public static final int detailPriceVisibility = View.GONE;

        @NonNull
        @Override
        public String normalPriceText() {
            return normalPriceText;
        }

        @Override
        public int normalPriceVisibility() {
            return normalPriceVisibility;
        }

        @NonNull
        @Override
        public String useServicePriceText() {
            return useServicePriceText;
        }

        @NonNull
        @Override
        public String midnightPriceText() {
            return midnightPriceText;
        }

        @Override
        public int midnightPriceVisibility() {
            return midnightPriceVisibility;
        }

        @ColorInt
        @Override
        public int normalPriceTextColor() {
            return normalPriceTextColor;
        }

        @NonNull
        @Override
        public String pickupPriceRangeText() {
            return pickupPriceRangeText;
        }

        @NonNull
        @Override
        public String detailPriceText() {
            return detailPriceText;
        }

        @ColorInt
        @Override
        public int midnightPriceTextColor() {
            return midnightPriceTextColor;
        }
    }

    /**
     * Meter fares: the caller supplies the detail, pickup range and service price texts. The
     * normal price text is blank and its row GONE, the midnight text is blank, and both colours
     * are the shared priceText colour.
     */
    final class MeterPrices implements FarePriceDisplay {
        @NonNull
        public final String detailPriceText;
        @NonNull
        public final String pickupPriceRangeText;
        @NonNull
        public final String useServicePriceText;

        public final int normalPriceVisibility = View.GONE;
        @NonNull
        public final String normalPriceText = "";
        @ColorInt
        public final int normalPriceTextColor = ColorIds.priceText;
        @NonNull
        public final String midnightPriceText = "";
        @ColorInt

        public final int midnightPriceTextColor = normalPriceTextColor;
        /**
         * Not final, so a holder may reassign it after construction. The getter returns the
         * current value, and equals leaves it out.
         */
        public int midnightPriceVisibility = View.VISIBLE;

        public MeterPrices(
                @NonNull String detailPriceText,
                @NonNull String pickupPriceRangeText,
                @NonNull String useServicePriceText
        ) {
            // Stored as given; hashCode dereferences each of the three, so all must be non-null.
            this.detailPriceText = detailPriceText;
            this.pickupPriceRangeText = pickupPriceRangeText;
            this.useServicePriceText = useServicePriceText;
        }


        @NonNull
        @Override
        public String normalPriceText() {
            return normalPriceText;
        }

        @Override
        public int normalPriceVisibility() {
            return normalPriceVisibility;
        }

        @NonNull
        @Override
        public String useServicePriceText() {
            return useServicePriceText;
        }

        @NonNull
        @Override
        public String midnightPriceText() {
            return midnightPriceText;
        }

        @Override
        public int midnightPriceVisibility() {
            return midnightPriceVisibility;
        }

        @ColorInt
        @Override
        public int normalPriceTextColor() {
            return normalPriceTextColor;
        }

        @NonNull
        @Override
        public String pickupPriceRangeText() {
            return pickupPriceRangeText;
        }

        @NonNull
        @Override
        public String detailPriceText() {
            return detailPriceText;
        }

        @ColorInt
        @Override
        public int midnightPriceTextColor() {
            return midnightPriceTextColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Rejects null and the other two shapes, so a MeterPrices never equals an
            // AirportFlatRatePrices holding the same texts.
            if (!(o instanceof FarePriceDisplay.MeterPrices)) {
                return false;
            }
            FarePriceDisplay.MeterPrices other = (FarePriceDisplay.MeterPrices) o;
            if (!Objects.equals(detailPriceText, other.detailPriceText)) {
                return false;
            }
            if (!Objects.equals(pickupPriceRangeText, other.pickupPriceRangeText)) {
                return false;
            }
            if (!Objects.equals(useServicePriceText, other.useServicePriceText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the three compared texts in equals order with multiplier 31; for "a", "b", "c"
            // it gives (97 * 31 + 98) * 31 + 99 = 96354. The fixed fields take no part, as they
            // are the same in every instance.
            return (detailPriceText.hashCode() * 31 + pickupPriceRangeText.hashCode()) * 31
                    + useServicePriceText.hashCode();
        }

        @Override
        public String toString() {
            return "Meter(detailPriceText=" + detailPriceText + ", pickupPriceRangeText=" + pickupPriceRangeText
                    + ", useServicePriceText=" + useServicePriceText + ")";
        }
    }

    /**
     * Airport flat rate: the caller sets the normal and midnight texts, each with its own colour,
     * plus the pickup range and service price texts. The detail text is blank, the normal row
     * starts VISIBLE and the midnight row is GONE.
     */
    final class AirportFlatRatePrices implements FarePriceDisplay {
        @NonNull
        public final String normalPriceText;
        /**
         * Not final, unlike the midnight visibility, so a holder can reassign it after
         * construction; equals and hashCode leave it out.
         */
        public int normalPriceVisibility = View.VISIBLE;
        @NonNull
        public final String useServicePriceText;

        @NonNull
        public final String midnightPriceText;
        public final int midnightPriceVisibility = View.GONE;
        @ColorInt
        public final int normalPriceTextColor;
        @ColorInt
        public final int midnightPriceTextColor;
        @NonNull
        public final String pickupPriceRangeText;

        @NonNull
        public final String detailPriceText = "";
        public final int detailPriceVisibility = View.GONE;

        /**
         * Arguments map one to one onto fields in this order: normal text, normal colour, midnight
         * text, midnight colour, pickup range, service price. Swapping the two text and colour
         * pairs would still compile, since both pairs are a String then an int.
         */
        public AirportFlatRatePrices(
                @NonNull String airportFlatFareNormalPriceText,
                @ColorInt int airportFlatFareNormalPriceTextColor,
                @NonNull String airportFlatFareMidNightPriceText,
                @ColorInt int airportFlatFareMidNightPriceTextColor,
                @NonNull String pickupPriceRangeText,
                @NonNull String useServicePriceText

        ) {
            this.normalPriceText = airportFlatFareNormalPriceText;
            this.normalPriceTextColor = airportFlatFareNormalPriceTextColor;
            this.midnightPriceText = airportFlatFareMidNightPriceText;
            this.midnightPriceTextColor = airportFlatFareMidNightPriceTextColor;
            this.pickupPriceRangeText = pickupPriceRangeText;
            this.useServicePriceText = useServicePriceText;

        }


        @NonNull
        @Override
        public String normalPriceText() {
            return normalPriceText;
        }

        @Override
        public int normalPriceVisibility() {
            return normalPriceVisibility;
        }

        @NonNull
        @Override
        public String useServicePriceText() {
            return useServicePriceText;
        }

        @NonNull
        @Override
        public String midnightPriceText() {
            return midnightPriceText;
        }

        @Override
        public int midnightPriceVisibility() {
            return midnightPriceVisibility;
        }

        @ColorInt
        @Override
        public int normalPriceTextColor() {
            return normalPriceTextColor;
        }

        @NonNull
        @Override
        public String pickupPriceRangeText() {
            return pickupPriceRangeText;
        }

        @NonNull
        @Override
        public String detailPriceText() {
            return detailPriceText;
        }

        @ColorInt
        @Override
        public int midnightPriceTextColor() {
            return midnightPriceTextColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FarePriceDisplay.AirportFlatRatePrices)) {
                return false;
            }
            FarePriceDisplay.AirportFlatRatePrices other = (FarePriceDisplay.AirportFlatRatePrices) o;
            if (!Objects.equals(normalPriceText, other.normalPriceText)) {
                return false;
            }
            // Colours are primitive ints, so they are compared with != rather than Objects.equals.
            if (normalPriceTextColor != other.normalPriceTextColor) {
                return false;
            }
            if (!Objects.equals(midnightPriceText, other.midnightPriceText)) {
                return false;
            }
            if (midnightPriceTextColor != other.midnightPriceTextColor) {
                return false;
            }
            if (!Objects.equals(pickupPriceRangeText, other.pickupPriceRangeText)) {
                return false;
            }
            if (!Objects.equals(useServicePriceText, other.useServicePriceText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Chains all six compared fields with multiplier 31 in equals order. Each colour adds
            // its own int value, because Integer.hashCode returns the value itself. Overflow wraps
            // silently, which is harmless for a hash.
            return ((((normalPriceText.hashCode() * 31 + Integer.hashCode(normalPriceTextColor)) * 31
                    + midnightPriceText.hashCode()) * 31 + Integer.hashCode(midnightPriceTextColor)) * 31
                    + pickupPriceRangeText.hashCode()) * 31 + useServicePriceText.hashCode();
        }

        @Override
        public String toString() {
            // Prints the fields under their constructor argument names rather than the field
            // names.
            return "AirportFlatRate(airportFlatFareNormalPriceText=" + normalPriceText
                    + ", airportFlatFareNormalPriceTextColor=" + normalPriceTextColor
                    + ", airportFlatFareMidNightPriceText=" + midnightPriceText
                    + ", airportFlatFareMidNightPriceTextColor=" + midnightPriceTextColor
                    + ", pickupPriceRangeText=" + pickupPriceRangeText + ", useServicePriceText="
                    + useServicePriceText + ")";
        }
    }

}
