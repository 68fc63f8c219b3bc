/*
 * Describes what a map marker shows: either nothing (Empty) or, in Appear, a position, an upper
 * ETA label and an optional lower block holding a fare label, extra text and a coupon flag. Labels
 * turn themselves into display text only when given an Android Context, so localized strings are
 * resolved at render time rather than stored. Fare labels also report a color resource, and Appear
 * picks its icon from whether the lower block exists. Variants without data are shared singletons
 * compared by identity; variants with data compare, hash and print by their fields.
 */
package app.model.status;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.domain.model.Currency;

import app.binding.adapter.ResourcesExtensions;
import app.di2.ColorIds;
import app.di2.ResourceIds;
import app.di2.ResourceIds2;

import kotlin.jvm.internal.Intrinsics;

/**
 * getLowerInfo is the one member both marker variants share. Callers must handle null, which Empty
 * always returns and Appear returns when built without a lower block.
 */
public interface MarkerState {
    LowerInfo getLowerInfo();

    /**
     * Text for the marker's upper line; each variant loads a fixed string resource, formats one
     * with its values, or returns or joins text it already holds.
     */
    interface EtaLabel {
        String toText(Context context);

        /**
         * Has no fields and no equals override, so two labels match only when both are the same
         * object, which holds when callers use INSTANCE.
         */
        final class Loading implements EtaLabel {
            public static final Loading INSTANCE = new Loading();

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(ResourceIds.TEXT_COMMON_LOADING);
                // Checks getString's result for null and throws with this message if the platform
                // ever returns null, instead of passing null on to the view.
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.TEXT_COMMON_LOADING)");
                return string;
            }
        }

        /**
         * Fixed-message singleton like Loading, with identity equality.
         */
        final class PickupToSpecifiedPlace implements EtaLabel {
            public static final PickupToSpecifiedPlace INSTANCE = new PickupToSpecifiedPlace();

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(ResourceIds.TEXT_PICKUP_TO_SPECIFIED_PLACE);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ICKUP_TO_SPECIFIED_PLACE)");
                return string;
            }
        }

        /**
         * Holds an ETA already formatted elsewhere, so toText needs no resources.
         */
        final class RangeEta implements EtaLabel {
            public final String eta;

            public RangeEta(String eta) {
                Intrinsics.checkNotNullParameter(eta, "eta");
                this.eta = eta;
            }

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // The context is only null-checked; the stored text is returned as is, whatever
                // the locale.
                return eta;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof RangeEta)) return false;

                RangeEta rangeEta = (RangeEta) other;
                if (!Intrinsics.areEqual(eta, rangeEta.eta)) return false;

                return true;
            }

            @Override
            public int hashCode() {
                return eta.hashCode();
            }

            @Override
            public String toString() {
                return "RangeEta(eta=" + eta + ")";
            }
        }

        /**
         * Pickup window in minutes, turned into text by the TEXT_PICKUP_IN_MINUTES resource.
         */
        final class RangeMinutes implements EtaLabel {
            public final long min;
            public final long max;

            public RangeMinutes(long min, long max) {
                this.min = min;
                this.max = max;
            }

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // min and max are passed as the first and second format arguments, in that order;
                // with min 3 and max 7 the resource receives 3 then 7.
                String string = context.getString(ResourceIds.TEXT_PICKUP_IN_MINUTES, min, max);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…KUP_IN_MINUTES, min, max)");
                return string;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof RangeMinutes)) return false;

                RangeMinutes rangeMinutes = (RangeMinutes) other;
                if (min != rangeMinutes.min) return false;
                if (max != rangeMinutes.max) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // Mixes both fields with factor 31 in the order equals checks them; min 3 and max
                // 7 give 3 * 31 + 7 = 100.
                return Long.hashCode(min) * 31 + Long.hashCode(max);
            }

            @Override
            public String toString() {
                return "RangeMinutes(min=" + min + ", max=" + max + ")";
            }
        }

        /**
         * Reservation date and time kept as preformatted strings; toText only decides their order.
         */
        final class ReservationDateTime implements EtaLabel {
            public final String date;
            public final String time;

            public ReservationDateTime(String date, String time) {
                Intrinsics.checkNotNullParameter(date, "date");
                Intrinsics.checkNotNullParameter(time, "time");
                this.date = date;
                this.time = time;
            }

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // A Japanese locale puts the date first and any other locale puts the time first:
                // with date D and time T the result is "D T" or "T D", joined by one space.
                return ResourcesExtensions.isJapaneseLocale(context.getResources()) ? date + " " + time : time + " " + date;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof ReservationDateTime)) return false;

                ReservationDateTime reservationDateTime = (ReservationDateTime) other;
                if (!Intrinsics.areEqual(date, reservationDateTime.date)) return false;
                if (!Intrinsics.areEqual(time, reservationDateTime.time)) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // Uses the same field order as equals, date then time, so equal labels hash
                // equally.
                return date.hashCode() * 31 + time.hashCode();
            }

            @Override
            public String toString() {
                return "ReservationDateTime(date=" + date + ", time=" + time + ")";
            }
        }

        /**
         * Fixed-message singleton like Loading, with identity equality.
         */
        final class RequestComing implements EtaLabel {
            public static final RequestComing INSTANCE = new RequestComing();

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(ResourceIds.TEXT_MESSAGE_REQUEST_COMING);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…G_MESSAGE_REQUEST_COMING)");
                return string;
            }
        }
    }

    /**
     * Data for the marker's lower line. Fare label and text must be non-null, so a missing lower
     * block is expressed by giving Appear no LowerInfo at all.
     */
    final class LowerInfo {
        public final FareLabel fareInfo;
        public final String additionalInfo;
        public final boolean applyCoupon;

        public LowerInfo(FareLabel fareInfo, String additionalInfo, boolean applyCoupon) {
            Intrinsics.checkNotNullParameter(fareInfo, "fareInfo");
            Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
            this.fareInfo = fareInfo;
            this.additionalInfo = additionalInfo;
            this.applyCoupon = applyCoupon;
        }

        public final FareLabel getFareInfo() {
            return fareInfo;
        }

        public final String getAdditionalInfo() {
            return additionalInfo;
        }

        public final boolean getApplyCoupon() {
            return applyCoupon;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LowerInfo)) return false;

            LowerInfo lowerInfo = (LowerInfo) other;
            if (!Intrinsics.areEqual(fareInfo, lowerInfo.fareInfo)) return false;
            if (!Intrinsics.areEqual(additionalInfo, lowerInfo.additionalInfo)) return false;
            if (applyCoupon != lowerInfo.applyCoupon) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // applyCoupon adds 1 when true and 0 when false, after the other two fields are mixed
            // with factor 31.
            return (fareInfo.hashCode() * 31 + additionalInfo.hashCode()) * 31
                    + (applyCoupon ? 1 : 0);
        }

        @Override
        public String toString() {
            return "LowerInfo(fareInfo=" + fareInfo + ", additionalInfo=" + additionalInfo + ", applyCoupon=" + applyCoupon + ")";
        }
    }

    /**
     * A fare line that renders its own text and picks its text color. Meter-style variants use
     * METER_FARE_TEXT, and variants carrying an amount use AMOUNT_FARE_TEXT.
     */
    interface FareLabel {
        String toText(Context context);

        int getColorRes();

        /**
         * Singleton; its color is a static constant shared by every use.
         */
        final class MeterFare implements FareLabel {
            public static final MeterFare INSTANCE = new MeterFare();

            public static final int colorRes = ColorIds.METER_FARE_TEXT;

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(ResourceIds.TEXT_METER_FARE);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.TEXT_METER_FARE)");
                return string;
            }

            @Override
            public int getColorRes() {
                return colorRes;
            }
        }

        /**
         * Fixed fare for a given amount. The color field is set per instance but always to the
         * same constant, so equals and hashCode ignore it.
         */
        final class Fixed implements FareLabel {
            public final int amount;

            public final int colorRes = ColorIds.AMOUNT_FARE_TEXT;

            public Fixed(int amount) {
                this.amount = amount;
            }

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // The amount is wrapped in Currency and turned into text with String.valueOf, so
                // the resource receives Currency's toString output, not the bare int.
                String string = context.getString(ResourceIds.TEXT_FIXED_FARE, String.valueOf(new Currency(amount)));
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…N, \"${Currency(amount)}\")");
                return string;
            }

            @Override
            public int getColorRes() {
                return colorRes;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Fixed)) return false;

                Fixed fixed = (Fixed) other;
                // The type is checked first, so a Fixed and an Approx with the same amount are
                // never equal, even though both hash to Integer.hashCode(amount), e.g. 500 for
                // 500.
                return amount == fixed.amount;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(amount);
            }

            @Override
            public String toString() {
                return "Fixed(amount=" + amount + ")";
            }
        }

        /**
         * Approximate fare with the same layout and rules as Fixed; only the string resource
         * differs.
         */
        final class Approx implements FareLabel {
            public final int amount;

            public final int colorRes = ColorIds.AMOUNT_FARE_TEXT;

            public Approx(int amount) {
                this.amount = amount;
            }

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(ResourceIds.TEXT_APPROX_FARE, String.valueOf(new Currency(amount)));
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…X, \"${Currency(amount)}\")");
                return string;
            }

            @Override
            public int getColorRes() {
                return colorRes;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Approx)) return false;

                Approx approx = (Approx) other;
                return amount == approx.amount;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(amount);
            }

            @Override
            public String toString() {
                return "Approx(amount=" + amount + ")";
            }
        }

        /**
         * Airport fixed fare with the same layout and rules as Fixed, using its own string
         * resource.
         */
        final class FixedAirport implements FareLabel {
            public final int amount;

            public final int colorRes = ColorIds.AMOUNT_FARE_TEXT;

            public FixedAirport(int amount) {
                this.amount = amount;
            }

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(ResourceIds.TEXT_FIXED_AIRPORT_FARE, String.valueOf(new Currency(amount)));
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…T, \"${Currency(amount)}\")");
                return string;
            }

            @Override
            public int getColorRes() {
                return colorRes;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof FixedAirport)) return false;

                FixedAirport fixedAirport = (FixedAirport) other;
                return amount == fixedAirport.amount;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(amount);
            }

            @Override
            public String toString() {
                return "FixedAirport(amount=" + amount + ")";
            }
        }

        /**
         * Singleton for meter-style fares; it uses the meter color and identity equality.
         */
        final class MeterPrefixedFare implements FareLabel {
            public static final MeterPrefixedFare INSTANCE = new MeterPrefixedFare();

            public static final int colorRes = ColorIds.METER_FARE_TEXT;

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(ResourceIds.TEXT_METER_PREFIXED_FARE);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…TEXT_METER_PREFIXED_FARE)");
                return string;
            }

            @Override
            public int getColorRes() {
                return colorRes;
            }
        }

        /**
         * Singleton like MeterPrefixedFare; only the string resource differs.
         */
        final class PredeterminedFare implements FareLabel {
            public static final PredeterminedFare INSTANCE = new PredeterminedFare();

            public static final int colorRes = ColorIds.METER_FARE_TEXT;

            @Override
            public String toText(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(ResourceIds.TEXT_PREDETERMINED_FARE);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….TEXT_PREDETERMINED_FARE)");
                return string;
            }

            @Override
            public int getColorRes() {
                return colorRes;
            }
        }
    }

    /**
     * Marker with nothing to show: it has no position or labels, and its lower info is a static
     * null.
     */
    final class Empty implements MarkerState {
        public static final Empty INSTANCE = new Empty();

        /**
         * Static and always null, so getLowerInfo on Empty returns null to every caller.
         */
        public static final LowerInfo lowerInfo = null;

        @Override
        public LowerInfo getLowerInfo() {
            return lowerInfo;
        }
    }

    /**
     * Visible marker: latLng and upperInfo are required, while lowerInfo may be null.
     */
    final class Appear implements MarkerState {
        public final LatLng latLng;
        public final EtaLabel upperInfo;
        public final LowerInfo lowerInfo;

        /**
         * Derived from lowerInfo once, at construction; both fields are final, so the icon cannot
         * drift from the data.
         */
        public final int iconRes;

        public Appear(LatLng latLng, EtaLabel upperInfo, LowerInfo lowerInfo) {
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            Intrinsics.checkNotNullParameter(upperInfo, "upperInfo");
            this.latLng = latLng;
            this.upperInfo = upperInfo;
            this.lowerInfo = lowerInfo;
            // Must run after lowerInfo is assigned, since getLowerInfo reads that field; moved
            // earlier, it would always see null and pick the without-fare icon. A null lowerInfo
            // gives MARKER_WITHOUT_FARE, and any LowerInfo gives MARKER_WITH_FARE.
            this.iconRes = getLowerInfo() == null ? ResourceIds2.MARKER_WITHOUT_FARE : ResourceIds2.MARKER_WITH_FARE;
        }

        public EtaLabel getUpperInfo() {
            return upperInfo;
        }

        @Override
        public LowerInfo getLowerInfo() {
            return lowerInfo;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        /**
         * Returns the int boxed as an Integer.
         */
        public Integer getIconRes() {
            return iconRes;
        }

        /**
         * iconRes is left out because it follows from lowerInfo, so comparing the three inputs is
         * enough.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Appear)) return false;

            Appear appear = (Appear) other;
            if (!Intrinsics.areEqual(latLng, appear.latLng)) return false;
            if (!Intrinsics.areEqual(upperInfo, appear.upperInfo)) return false;
            if (!Intrinsics.areEqual(lowerInfo, appear.lowerInfo)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // A null lowerInfo contributes 0 to the hash, in line with equals, where areEqual
            // treats two nulls as equal.
            return (latLng.hashCode() * 31 + upperInfo.hashCode()) * 31
                    + (lowerInfo != null ? lowerInfo.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Appear(latLng=" + latLng + ", upperInfo=" + upperInfo + ", lowerInfo=" + lowerInfo + ")";
        }
    }
}
