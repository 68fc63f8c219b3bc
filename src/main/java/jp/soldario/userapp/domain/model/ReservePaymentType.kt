/*
 * Enumerates reservation payment types with their string codes; fromRawValue needs an exact match
 * and maps any other string to UNKNOWN, and toString yields the code.
 */
package jp.soldario.userapp.domain.model

enum class ReservePaymentType(val rawValue: String) {
    CREDIT_CARD("credit_card"),
    APPLE_PAY("apple_pay"),
    CAB_CARD("cab_card"),
    BILLING("billing"),
    UNKNOWN("");

    override fun toString(): String = rawValue

    companion object {

        fun fromRawValue(value: String): ReservePaymentType =
            values().find { it.rawValue == value } ?: UNKNOWN
    }
}
