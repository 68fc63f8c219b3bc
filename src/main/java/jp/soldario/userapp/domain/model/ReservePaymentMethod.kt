/*
 * Wraps a PaymentMethod in a parcelable reservation payment variant that keeps it as source, with
 * the variants grouped under the Business and Private holder classes. The factory create maps each
 * PaymentMethod subtype to its matching variant and returns null for Cash, Qr and RingoPass, so
 * callers must handle null for those methods.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ReservePaymentMethod : Parcelable {

    val source: PaymentMethod

    /**
     * Business and Private are not ReservePaymentMethod themselves; they only group the nested
     * variants.
     */
    sealed class Business {

        @Parcelize
        data class Billing(
            override val source: PaymentMethod.Business.Billing,
        ) : ReservePaymentMethod
    }

    sealed class Private {

        @Parcelize
        data class CreditCard(
            override val source: PaymentMethod.Private.CreditCard,
        ) : ReservePaymentMethod

        @Parcelize
        data class ApplePay(
            override val source: PaymentMethod.Private.ApplePay,
        ) : ReservePaymentMethod

        @Parcelize
        data class CABCard(
            override val source: PaymentMethod.Private.CABCard,
        ) : ReservePaymentMethod
    }

    companion object ReservePaymentMethodFactory {

        @Suppress("ReturnCount")
        fun create(paymentMethod: PaymentMethod): ReservePaymentMethod? =
            when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> Private.CreditCard(paymentMethod)
                is PaymentMethod.Private.CABCard -> Private.CABCard(paymentMethod)
                is PaymentMethod.Private.ApplePay -> Private.ApplePay(paymentMethod)
                is PaymentMethod.Private.Cash -> null
                is PaymentMethod.Private.Qr -> null
                is PaymentMethod.Private.RingoPass -> null
                is PaymentMethod.Business.Billing -> Business.Billing(paymentMethod)
            }
    }
}
