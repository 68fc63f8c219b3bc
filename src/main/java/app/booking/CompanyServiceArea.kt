/*
 * Holds a company's service-area fees, where the pickup fee can be one fixed amount, a min–max
 * range, or neither. Extension functions in the companion objects reduce either shape to a lower
 * or upper bound, and return null when both shapes are absent.
 */
package app.booking

import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.MultilingualString

data class CompanyServiceArea(
    val name: String,
    val displayName: MultilingualString,
    val sortKey: Int,
    val initialFee: Currency?,
    val pickupFees: PickupFees,
    val distancedDiscountThreshold: Currency?,
) {

    sealed interface FeeAmount {
        data class Fixed(val value: Currency) : FeeAmount
        data class Range(val min: Currency, val max: Currency) : FeeAmount

        companion object {
            /**
             * A fixed fee is its own minimum and maximum, so Fixed(500) gives 500 here and also
             * from maxAmount.
             */
            fun FeeAmount.minAmount(): Currency =
                when (this) {
                    is Fixed -> value
                    is Range -> min
                }

            fun FeeAmount.maxAmount(): Currency =
                when (this) {
                    is Fixed -> value
                    is Range -> max
                }
        }
    }

    data class PickupFees(
        val fixed: FeeAmount.Fixed?,
        val range: FeeAmount.Range?,
    ) {
        companion object {
            // The range takes precedence; the fixed fee is used only when there is no range.
            fun PickupFees.minAmount(): Currency? {
                // with(FeeAmount) brings the companion's extension functions into scope. For
                // example, a range of 300–800 with a fixed fee of 500 gives 300, and a null range
                // and null fixed fee give null.
                return range?.let { with(FeeAmount) { it.minAmount() } }
                    ?: fixed?.let { with(FeeAmount) { it.minAmount() } }
            }

            fun PickupFees.maxAmount(): Currency? {
                return range?.let { with(FeeAmount) { it.maxAmount() } }
                    ?: fixed?.let { with(FeeAmount) { it.maxAmount() } }
            }
        }
    }
}
