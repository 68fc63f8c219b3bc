/*
 * Computes the price for an airport flat-rate fare. The companion turns a Fare.AirportFlatRateFare
 * into this value, keeping both the normal and midnight rates next to a precomputed total. The
 * total comes from the same shouldApplyNightCharge flag that is stored, so it always agrees with
 * the rate the flag selects.
 */
package jp.soldario.userapp.domain.usecase.fare_info.reserve

import app.booking.data.Fare
import jp.soldario.userapp.domain.model.Currency

data class AirportFlatRatePrice(
    val totalPrice: Currency,
    val normalPrice: Currency,
    val midNightPrice: Currency,
    val shouldApplyNightCharge: Boolean
) {
    companion object {
        fun fromData(
            data: Fare.AirportFlatRateFare,
            isPremium: Boolean,
            serviceFee: Currency
        ): AirportFlatRatePrice {
            val totalPrice = calculateTotalPrice(data, isPremium,serviceFee)
            return AirportFlatRatePrice(
                totalPrice = totalPrice,
                normalPrice = data.flatRateFareNormalPrice,
                midNightPrice = data.flatRateFareMidNightPrice,
                shouldApplyNightCharge = data.shouldApplyNightCharge
            )
        }

        fun calculateTotalPrice(
            data: Fare.AirportFlatRateFare, isPremium: Boolean,serviceFee: Currency
        ): Currency {
            // Picks the midnight rate when shouldApplyNightCharge is set and the normal rate
            // otherwise, then adds serviceFee unless isPremium. For example, a midnight rate of
            // 9000 with a fee of 300 gives 9300 for a non-premium user and 9000 for a premium one.
            return (if (data.shouldApplyNightCharge) {
                data.flatRateFareMidNightPrice
            } else {
                data.flatRateFareNormalPrice
            }).plus(if (isPremium) Currency.zero else serviceFee)
        }
    }
}
