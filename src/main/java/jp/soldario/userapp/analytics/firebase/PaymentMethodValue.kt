/*
 * Payment method strings: value and toString both give the string, so APPLE_PAY gives "Apple Pay",
 * with a space.
 */
package jp.soldario.userapp.analytics.firebase

enum class PaymentMethodValue(val value: String) {
    CASH("Cash"),
    CARD("Card"),
    APPLE_PAY("Apple Pay"),
    CAB("CAB"),
    BILLING("Billing"),
    ;

    override fun toString(): String = value
}
