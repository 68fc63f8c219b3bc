/*
 * Saves the payment method chosen for a cancellation fee as one Room row. The row embeds whichever
 * of the credit card, cab card or billing shapes applies and leaves the other two null. The
 * companion picks the shape from the PaymentMethod subtype.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.soldario.userapp.domain.model.PaymentMethod

@Entity(tableName = "applied_cancel_fee_payment_method")
data class AppliedCancelFeePaymentMethodEntity(

    @PrimaryKey
    val id: Int = 0,

    @Embedded
    val creditCard: PaymentMethodCreditCardEntity? = null,

    @Embedded(prefix = "cab_card_")
    val cabCard: PaymentMethodCABCardEntity? = null,

    @Embedded
    val billing: BusinessPaymentMethodBillingEntity? = null

) {

    companion object {

        /**
         * Cash, Apple Pay, QR and RingoPass have no stored shape here, and passing one makes
         * error() throw an IllegalStateException.
         */
        fun create(paymentMethod: PaymentMethod): AppliedCancelFeePaymentMethodEntity =
                when (paymentMethod) {
                    is PaymentMethod.Private.CreditCard ->
                        AppliedCancelFeePaymentMethodEntity(
                                creditCard = PaymentMethodCreditCardEntity.fromModel(paymentMethod)
                        )
                    is PaymentMethod.Private.CABCard ->
                        AppliedCancelFeePaymentMethodEntity(
                                cabCard = PaymentMethodCABCardEntity.fromModel(paymentMethod)
                        )
                    is PaymentMethod.Business.Billing ->
                        AppliedCancelFeePaymentMethodEntity(
                                billing = BusinessPaymentMethodBillingEntity.fromBilling(paymentMethod)
                        )
                    is PaymentMethod.Private.Cash,
                    is PaymentMethod.Private.ApplePay,
                    is PaymentMethod.Private.Qr,
                    is PaymentMethod.Private.RingoPass ->
                        error("Must not be reached here.")
                }
    }
}
