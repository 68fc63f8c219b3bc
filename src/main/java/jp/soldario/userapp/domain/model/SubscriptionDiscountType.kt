/*
 * Maps raw strings to discount kinds. fromRawValue returns UNKNOWN for any string that matches no
 * constant's rawValue.
 */
package jp.soldario.userapp.domain.model

enum class SubscriptionDiscountType(val rawValue: String) {
    SYSTEM_FEE_DISCOUNT("system_fee_discount"), UNKNOWN("");

    companion object {
        fun fromRawValue(rawValue: String): SubscriptionDiscountType {
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
        }
    }
}
