/*
 * Models the two fare kinds a booking can carry as variants of a sealed interface, so a `when`
 * over Fare must handle both the meter and airport flat-rate cases. Both variants carry meter
 * state, distance-discount threshold and price, and a disability discount rate. The flat-rate
 * variant adds normal and midnight prices, a night-charge flag and a disability discount price,
 * and fixes its own pickup price range. Each variant is built through a companion `create` that
 * passes its arguments straight to the constructor.
 */
package app.booking.data

import app.booking.FeeDisplay
import jp.soldario.userapp.domain.model.Currency

sealed interface Fare {
    /**
     * Here the pickup price range is a constructor property, so it takes part in equals, hashCode
     * and copy.
     */
    data class MeterFare(
        val meterFareState: MeterFareState,
        val pickupPriceRange: FeeDisplay,
        val distancedDiscountThresholdPlace: Currency,
        val distancedDiscountPrice: Currency,
        val disabilityDiscountRate: Int
    ) : Fare {
        companion object {
            /**
             * No validation happens here; for example, a disabilityDiscountRate of -5 or 500 is
             * stored as given.
             */
            fun create(
                meterFareState: MeterFareState,
                pickupPriceRange: FeeDisplay,
                distancedDiscountThresholdPlace: Currency,
                distancedDiscountPrice: Currency,
                disabilityDiscountRate: Int
            ): MeterFare = MeterFare(
                meterFareState,
                pickupPriceRange,
                distancedDiscountThresholdPlace,
                distancedDiscountPrice,
                disabilityDiscountRate
            )
        }
    }

    data class AirportFlatRateFare(
        val meterFareState: MeterFareState,
        val flatRateFareNormalPrice: Currency,
        val flatRateFareMidNightPrice: Currency,
        val shouldApplyNightCharge: Boolean,
        val distancedDiscountThresholdPlace: Currency,
        val distancedDiscountPrice: Currency,
        val disabilityDiscountRate: Int,
        val disabilityDiscountPrice: Currency
    ) : Fare {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode, copy and
         * destructuring ignore it; every instance gets a range built from Currency.zero.
         */
        val pickupPriceRange = FeeDisplay.DEFAULT.ofFee(Currency.zero)

        companion object {
            fun create(
                meterFareState: MeterFareState,
                flatRateFareNormalPrice: Currency,
                flatRateFareMidNightPrice: Currency,
                shouldApplyNightCharge: Boolean,
                distancedDiscountThresholdPlace: Currency,
                distancedDiscountPrice: Currency,
                disabilityDiscountRate: Int,
                disabilityDiscountPrice: Currency
            ): AirportFlatRateFare = AirportFlatRateFare(
                meterFareState,
                flatRateFareNormalPrice,
                flatRateFareMidNightPrice,
                shouldApplyNightCharge,
                distancedDiscountThresholdPlace,
                distancedDiscountPrice,
                disabilityDiscountRate,
                disabilityDiscountPrice
            )
        }
    }
}
