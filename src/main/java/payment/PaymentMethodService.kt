package payment

import app.account.group.AccountGroup
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod

/**
 * Suspend-style service for payment methods (the QR camera's use case).
 */
interface PaymentMethodService {
    /**
     * The String (the QR code) comes first, then the payment method it is paid with.
     */
    suspend fun paymentQr(qrCode: String, method: PaymentMethod)

    suspend fun loadDefaultPaymentMethod(): OrderModel?

    suspend fun loadPaymentAccounts(): List<AccountGroup>

    suspend fun updateOrder()

    suspend fun getAppliedQrPaymentMethod(): PaymentMethod

    suspend fun hasValidPaymentMethod(): Boolean

    suspend fun authorizePaymentMethod(paymentMethod: PaymentMethod, name: String?)
}
