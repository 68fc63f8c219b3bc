/*
 * Builds the reservation meter-fare state from the booking meter state. While the meter is idle
 * there is no fare; once it is fixed, the state holds the current meter price together with a
 * derived total. The sealed interface has exactly these two variants: the idle case is a shared
 * singleton, and the on-route case is a value class over two Currency fields. The singleton
 * mapper, exposed as Companion, chooses the variant and computes the total through
 * calculateTotalPrice.
 */
package jp.soldario.userapp.domain.usecase.fare_info.reserve;

import kotlin.jvm.internal.Intrinsics;

import jp.soldario.userapp.domain.model.Currency;

import kotlin.NoWhenBranchMatchedException;

import app.booking.data.MeterFareState;

public sealed interface ReserveMeterFare permits ReserveMeterFare.ReserveMeterFareOnRoute, ReserveMeterFare.ReserveMeterFareNone {
    ReserveMeterFare.ReserveMeterFareMapper Companion = ReserveMeterFare.ReserveMeterFareMapper.INSTANCE;

    public static final class ReserveMeterFareOnRoute implements ReserveMeterFare {
        /**
         * meterPrice is taken directly from the fixed meter state, while meterTotalPrice is the
         * adjusted amount computed by the mapper.
         */
        public final Currency meterPrice;
        public final Currency meterTotalPrice;

        public ReserveMeterFareOnRoute(Currency meterPrice, Currency meterTotalPrice) {
            Intrinsics.checkNotNullParameter(meterPrice, "meterPrice");
            Intrinsics.checkNotNullParameter(meterTotalPrice, "meterTotalPrice");

            this.meterPrice = meterPrice;
            this.meterTotalPrice = meterTotalPrice;
        }

        public final Currency getMeterPrice() {
            return this.meterPrice;
        }

        public final Currency getMeterTotalPrice() {
            return this.meterTotalPrice;
        }

        public boolean equals(Object obj) {
            if ((this == obj) || ((obj instanceof ReserveMeterFare.ReserveMeterFareOnRoute) && Intrinsics.areEqual(this.meterPrice, ((ReserveMeterFare.ReserveMeterFareOnRoute) obj).meterPrice) && Intrinsics.areEqual(this.meterTotalPrice, ((ReserveMeterFare.ReserveMeterFareOnRoute) obj).meterTotalPrice))) {
                return true;
            } else {
                return false;
            }
        }

        public int hashCode() {
            return this.meterPrice.hashCode() * 31
                    + this.meterTotalPrice.hashCode();
        }

        public String toString() {
            return "OnRoute(meterPrice=" + this.meterPrice + ", meterTotalPrice=" + this.meterTotalPrice + ')';
        }
    }

    public static final class ReserveMeterFareNone implements ReserveMeterFare {
        /**
         * Shared instance used whenever the meter state is idle; with no equals override it
         * compares by identity.
         */
        public static final ReserveMeterFare.ReserveMeterFareNone INSTANCE = new ReserveMeterFare.ReserveMeterFareNone();

    }

    public static final class ReserveMeterFareMapper {
        public static final ReserveMeterFare.ReserveMeterFareMapper INSTANCE = new ReserveMeterFare.ReserveMeterFareMapper();

        /**
         * serviceFee and distancedDiscountPrice must be non-null even on the idle path, where they
         * are not used.
         */
        public final ReserveMeterFare toReserveMeterFare(MeterFareState state, boolean isDiscountFlatRate, Currency serviceFee, Currency distancedDiscountPrice) {
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(serviceFee, "serviceFee");
            Intrinsics.checkNotNullParameter(distancedDiscountPrice, "distancedDiscountPrice");
            ReserveMeterFare fare;
            if (state instanceof MeterFareState.Idle) {
                fare = ReserveMeterFare.ReserveMeterFareNone.INSTANCE;
            } else {
                // Only Idle and Fixed meter states are handled, and any other subtype throws
                // NoWhenBranchMatchedException.
                if (!(state instanceof MeterFareState.Fixed)) {
                    throw new NoWhenBranchMatchedException();
                }

                fare = new ReserveMeterFare.ReserveMeterFareOnRoute(((MeterFareState.Fixed) state).getMeterPrice(), this.calculateTotalPrice((MeterFareState.Fixed) state, isDiscountFlatRate, serviceFee, distancedDiscountPrice));
            }
            return fare;
        }

        // Meter price minus the distance discount, plus the service fee unless the flat-rate discount applies.
        public final Currency calculateTotalPrice(MeterFareState.Fixed activeMeterFare, boolean isDiscountFlatRate, Currency serviceFee, Currency distancedDiscountPrice) {

            // Example: a meter price of 3000, a distance discount of 500 and a service fee of 200
            // give 3000 - 500 + 200 = 2700. When isDiscountFlatRate is true, zero is added in
            // place of the fee, giving 2500.
            return activeMeterFare.getMeterPrice().minus(distancedDiscountPrice).plus(isDiscountFlatRate ? Currency.Companion.getZero() : serviceFee);
        }
    }
}
