/*
 * Holds a fare's discount parameters: a distance threshold and a discount price, both as Currency,
 * and a disability discount rate as an Int.
 */
package jp.soldario.userapp.domain.usecase.fare_info.reserve

import jp.soldario.userapp.domain.model.Currency

data class Discounts(
    val distancedDiscountThresholdPlace: Currency,
    val distancedDiscountPrice: Currency,
    val disabilityDiscountRate: Int
) {
    companion object {
        /**
         * Passes its arguments to the constructor in the same order, with no checks or
         * conversions.
         */
        fun create(
            distancedDiscountThresholdPlace: Currency,
            distancedDiscountPrice: Currency,
            disabilityDiscountRate: Int
        ): Discounts {
            return Discounts(
                distancedDiscountThresholdPlace,
                distancedDiscountPrice,
                disabilityDiscountRate
            )
        }
    }
}
