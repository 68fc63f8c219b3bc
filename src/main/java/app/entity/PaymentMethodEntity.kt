/*
 * Builds PaymentMethodEntity values, each with a string key and one populated payment-type field,
 * from either the domain PaymentMethod or base-system responses. fromPaymentMethod maps one
 * private method to one entity and throws for business billing. fromCreditCardResponse builds a
 * whole list: first credit cards with a zenmeDex member id, then cards with a CAB member id, then
 * a cash entry that is always appended. In that list, isDefault comes from matching each entry
 * against the default-payment response.
 */
package app.entity

import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse
import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse
import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse
import jp.soldario.userapp.domain.model.PaymentMethod

data class PaymentMethodEntity(
    val paymentMethodKey: String,
    val creditCard: PaymentMethodCreditCardEntity? = null,
    val cabCard: PaymentMethodCABCardEntity? = null,
    val cash: CashEntity? = null,
    val applePay: PaymentMethodApplePayEntity? = null,
    val qr: QrEntity? = null,
    val ringoPass: RingoPassEntity? = null,
    val isDefault: Boolean
) {
    companion object Factory {
        fun fromPaymentMethod(
            paymentMethod: PaymentMethod
        ): PaymentMethodEntity {
            // Card keys join a type prefix with the member id, so id 42 gives "credit_card_42".
            // Cash, Apple Pay, QR and RingoPass use fixed keys instead.
            return when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> {
                    PaymentMethodEntity(
                        paymentMethodKey = "credit_card_${paymentMethod.zenmeDexMemberId}",
                        creditCard = PaymentMethodCreditCardEntity.fromModel(paymentMethod),
                        isDefault = paymentMethod.isDefault
                    )
                }

                is PaymentMethod.Private.CABCard -> {
                    PaymentMethodEntity(
                        paymentMethodKey = "cab_card_${paymentMethod.memberId}",
                        cabCard = PaymentMethodCABCardEntity.fromModel(paymentMethod),
                        isDefault = paymentMethod.isDefault
                    )
                }

                is PaymentMethod.Private.Cash -> {
                    PaymentMethodEntity(
                        paymentMethodKey = "cash",
                        cash = CashEntity(),
                        isDefault = paymentMethod.isDefault
                    )
                }

                is PaymentMethod.Private.ApplePay -> {
                    PaymentMethodEntity(
                        paymentMethodKey = "apple_pay",
                        applePay = PaymentMethodApplePayEntity.fromPaymentMethod(paymentMethod),
                        isDefault = paymentMethod.isDefault
                    )
                }

                is PaymentMethod.Private.Qr -> {
                    PaymentMethodEntity(
                        paymentMethodKey = "qr",
                        qr = QrEntity(),
                        isDefault = paymentMethod.isDefault
                    )
                }

                is PaymentMethod.Private.RingoPass -> {
                    PaymentMethodEntity(
                        paymentMethodKey = "ringo_pass",
                        ringoPass = RingoPassEntity(),
                        isDefault = paymentMethod.isDefault
                    )
                }

                is PaymentMethod.Business.Billing -> {
                    // error throws IllegalStateException, so callers must keep business billing
                    // methods out of this mapping.
                    error("Must not be reached here.")
                }
            }
        }

        fun fromCreditCardResponse(
            response: GetCreditCardResponse,
            defaultPaymentResponse: DefaultPaymentResponse,
            expenses: List<GetExpenseServiceResponse>
        ): List<PaymentMethodEntity> {
            // Entries are appended in a fixed order: credit cards, then CAB cards, then cash.
            val paymentMethods = mutableListOf<PaymentMethodEntity>()

            // A credit card entry is built only when zenmeDexMemberId is present; a card with a null
            // id is skipped rather than given the key "credit_card_null".
            response.creditCards.filter { it.zenmeDexMemberId != null }.forEach {
                // A card is default only when the method is "creditCard" and its id text equals
                // zenmeDexKaiinId; for example, id 42 matches "42". A null attribute gives null,
                // which never equals a string, so the result is false.
                val isDefault = if (defaultPaymentResponse.method == "creditCard") {
                    it.zenmeDexMemberId.toString() == defaultPaymentResponse.attribute?.zenmeDexKaiinId
                } else {
                    false
                }

                paymentMethods += PaymentMethodEntity(
                    paymentMethodKey = "credit_card_${it.zenmeDexMemberId}",
                    creditCard = PaymentMethodCreditCardEntity.fromResponse(
                        response = it,
                        expensesResponse = expenses
                    ),
                    isDefault = isDefault
                )
            }

            // The two filters run independently over the same cards, so a card with both ids set
            // yields both a credit card entry and a CAB card entry.
            response.creditCards.filter { it.cabMemberId != null }.forEach {
                // Same rule for CAB cards: the method must be "cabCard" and cabMemberId's text
                // must equal cabKaiinId, and a null attribute gives false.
                val isDefault = if (defaultPaymentResponse.method == "cabCard") {
                    it.cabMemberId.toString() == defaultPaymentResponse.attribute?.cabKaiinId
                } else {
                    false
                }

                paymentMethods += PaymentMethodEntity(
                    paymentMethodKey = "cab_card_${it.cabMemberId}",
                    cabCard = PaymentMethodCABCardEntity.fromResponse(it),
                    isDefault = isDefault
                )
            }

            // Cash is added unconditionally, so the list is never empty even when there are no
            // cards. It is default only for the "directPayment" method.
            paymentMethods += PaymentMethodEntity(
                paymentMethodKey = "cash",
                cash = CashEntity(),
                isDefault = defaultPaymentResponse.method == "directPayment"
            )

            return paymentMethods
        }
    }
}
