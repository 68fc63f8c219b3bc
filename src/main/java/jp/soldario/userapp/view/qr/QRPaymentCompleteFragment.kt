/*
 * Builds the QR payment completion page with the payment method it was paid with, stored in its
 * arguments.
 */
package jp.soldario.userapp.view.qr

import androidx.core.os.bundleOf
import app.payment.list.BaseQRPaymentCompleteFragment
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.PaymentMethod

/**
 * QR決済の完了画面；支払いに使った支払い方法を引数に持つ
 */
class QRPaymentCompleteFragment : BaseQRPaymentCompleteFragment(R.layout.qr_payment_complete_fragment) {

    companion object {
        val factory = Factory
    }

    object Factory {
        fun create(paymentMethod: PaymentMethod): QRPaymentCompleteFragment =
            QRPaymentCompleteFragment().apply {
                // bundleOf accepts only types a Bundle can hold, such as Parcelable or
                // Serializable, and throws IllegalArgumentException for anything else.
                arguments = bundleOf("ARG_PAYMENT_METHOD" to paymentMethod)
            }
    }
}
