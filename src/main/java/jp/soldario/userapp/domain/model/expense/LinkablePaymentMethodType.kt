/*
 * Payment method kinds that can be linked, each with a string type id.
 */
package jp.soldario.userapp.domain.model.expense

enum class LinkablePaymentMethodType(
    val typeId: String,
) {
    CREDIT_CARD("creditCard"),
    APPLE_PAY("applePay");
}
