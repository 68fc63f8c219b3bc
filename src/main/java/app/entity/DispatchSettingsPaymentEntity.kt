/*
 * Maps a domain PaymentMethod onto a record with one nullable slot per kind of payment, so the
 * chosen kind is shown by which slot is filled.
 */
package app.entity

/**
 * Every slot defaults to null, and fromPaymentMethod fills exactly one, so any record it builds
 * has a single non-null field.
 */
data class DispatchSettingsPaymentEntity(
    val creditCard: PaymentMethodCreditCardEntity? = null,
    val cabCard: PaymentMethodCABCardEntity? = null,
    val cash: CashEntity? = null,
    val applePay: PaymentMethodApplePayEntity? = null,
    val qr: QrEntity? = null,
    val ringoPass: RingoPassEntity? = null,
    val billing: BusinessPaymentMethodBillingEntity? = null
) {
    companion object {
        /**
         * Credit card, CAB card, Apple Pay and billing slots hold data converted from the model.
         * Cash, QR and RingoPass get empty entities built with no arguments. For example, a Cash
         * input yields CashEntity() in the cash slot and null in the other six.
         */
        fun fromPaymentMethod(paymentMethod: jp.soldario.userapp.domain.model.PaymentMethod): DispatchSettingsPaymentEntity =
            when (paymentMethod) {
                is jp.soldario.userapp.domain.model.PaymentMethod.Private.CreditCard ->
                    DispatchSettingsPaymentEntity(creditCard = PaymentMethodCreditCardEntity.fromModel(paymentMethod))
                is jp.soldario.userapp.domain.model.PaymentMethod.Private.CABCard ->
                    DispatchSettingsPaymentEntity(cabCard = PaymentMethodCABCardEntity.fromModel(paymentMethod))
                is jp.soldario.userapp.domain.model.PaymentMethod.Private.Cash ->
                    DispatchSettingsPaymentEntity(cash = CashEntity())
                is jp.soldario.userapp.domain.model.PaymentMethod.Private.ApplePay ->
                    DispatchSettingsPaymentEntity(applePay = PaymentMethodApplePayEntity.fromPaymentMethod(paymentMethod))
                is jp.soldario.userapp.domain.model.PaymentMethod.Private.Qr ->
                    DispatchSettingsPaymentEntity(qr = QrEntity())
                is jp.soldario.userapp.domain.model.PaymentMethod.Private.RingoPass ->
                    DispatchSettingsPaymentEntity(ringoPass = RingoPassEntity())
                is jp.soldario.userapp.domain.model.PaymentMethod.Business.Billing ->
                    DispatchSettingsPaymentEntity(billing = BusinessPaymentMethodBillingEntity.fromBilling(paymentMethod))
            }
    }
}
