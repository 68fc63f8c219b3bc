package payment

import app.booking.User
import kotlinx.coroutines.flow.SharedFlow

import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

/**
 * Service for payment keys (the QR payment-method list's use case). isEnabled and isLoading return
 * at once, while the other operations suspend.
 */
interface PaymentKeyService {
    suspend fun updateSelectedPaymentAccount(paymentAccountUniqueKey: PaymentAccountUniqueKey)

    val isEnabled: Boolean

    /**
     * Current key state as a SharedFlow.
     */
    val keyState: SharedFlow<PaymentKeyState>

    val isLoading: Boolean

    suspend fun getSelectedPaymentMethod(): PaymentMethod

    suspend fun fetchUser(): User

    suspend fun initialize(paymentMethodUniqueKey: PaymentMethodUniqueKey)

    suspend fun updateSelectedPaymentMethod(paymentMethodUniqueKey: PaymentMethodUniqueKey)
}
