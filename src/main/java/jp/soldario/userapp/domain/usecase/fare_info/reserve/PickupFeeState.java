/*
 * Converts a booking fee display into the pickup-fee state shown to the user: either one fixed
 * price or a price range. The sealed interface allows only these two immutable variants, each with
 * non-null Currency fields and value equality. Conversion goes through the singleton mapper,
 * reachable from the interface as Companion. Its toPickupFee method inspects the FeeDisplay
 * subtype and builds the matching variant.
 */
package jp.soldario.userapp.domain.usecase.fare_info.reserve;

import kotlin.jvm.internal.Intrinsics;

import app.booking.FeeDisplay;

import jp.soldario.userapp.domain.model.Currency;

import kotlin.NoWhenBranchMatchedException;

public sealed interface PickupFeeState permits PickupFeeState.PickupPrice, PickupFeeState.PickupRange {
    /**
     * Interface constant pointing at the mapper singleton, so callers write
     * PickupFeeState.Companion.toPickupFee(fee).
     */
    PickupFeeState.PickupFeeMapper Companion = PickupFeeState.PickupFeeMapper.INSTANCE;

    public static final class PickupPrice implements PickupFeeState {
        public final Currency price;


        public PickupPrice(Currency price) {
            Intrinsics.checkNotNullParameter(price, "price");

            this.price = price;
        }

        public final Currency getPrice() {
            return this.price;
        }

        public boolean equals(Object obj) {
            if ((this == obj) || ((obj instanceof PickupFeeState.PickupPrice) && Intrinsics.areEqual(this.price, ((PickupFeeState.PickupPrice) obj).price))) {
                return true;
            } else {
                return false;
            }
        }

        public int hashCode() {
            return this.price.hashCode();
        }

        public String toString() {
            return "Price(price=" + this.price + ')';
        }
    }

    public static final class PickupRange implements PickupFeeState {
        public final Currency lowerPrice;
        public final Currency upperPrice;

        /**
         * Both bounds are required, and the mapper fills them from the start and the inclusive end
         * of a currency range.
         */
        public PickupRange(Currency lowerPrice, Currency upperPrice) {
            Intrinsics.checkNotNullParameter(lowerPrice, "lowerPrice");
            Intrinsics.checkNotNullParameter(upperPrice, "upperPrice");

            this.lowerPrice = lowerPrice;
            this.upperPrice = upperPrice;
        }

        public final Currency getLowerPrice() {
            return this.lowerPrice;
        }

        public final Currency getUpperPrice() {
            return this.upperPrice;
        }

        public boolean equals(Object obj) {
            if ((this == obj) || ((obj instanceof PickupFeeState.PickupRange) && Intrinsics.areEqual(this.lowerPrice, ((PickupFeeState.PickupRange) obj).lowerPrice) && Intrinsics.areEqual(this.upperPrice, ((PickupFeeState.PickupRange) obj).upperPrice))) {
                return true;
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Combines the two hashes with a factor of 31, so swapping the bounds usually changes
            // the hash, matching equals, which compares them in order.
            return this.lowerPrice.hashCode() * 31
                    + this.upperPrice.hashCode();
        }

        public String toString() {
            return "Range(lowerPrice=" + this.lowerPrice + ", upperPrice=" + this.upperPrice + ')';
        }
    }


    public static final class PickupFeeMapper {
        public static final PickupFeeState.PickupFeeMapper INSTANCE = new PickupFeeState.PickupFeeMapper();


        public final PickupFeeState toPickupFee(FeeDisplay pickupFee) {
            Intrinsics.checkNotNullParameter(pickupFee, "pickupFee");

            PickupFeeState fee;
            // A fixed fee becomes a single PickupPrice holding its fee value.
            if (pickupFee instanceof FeeDisplay.FixedFee) {
                fee = new PickupFeeState.PickupPrice(((FeeDisplay.FixedFee) pickupFee).getFee());
            } else {
                // Any FeeDisplay subtype other than the two handled here ends in
                // NoWhenBranchMatchedException rather than a default state.
                if (!(pickupFee instanceof FeeDisplay.CurrencyRange)) {
                    throw new NoWhenBranchMatchedException();
                }

                // The range end is inclusive, so upperPrice is itself a possible charge.
                fee = new PickupFeeState.PickupRange(((FeeDisplay.CurrencyRange) pickupFee).getStart(), ((FeeDisplay.CurrencyRange) pickupFee).getEndInclusive());
            }
            return fee;
        }
    }
}
