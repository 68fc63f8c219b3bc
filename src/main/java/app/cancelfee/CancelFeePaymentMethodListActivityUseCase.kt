package app.cancelfee

import app.booking.User
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import kotlinx.coroutines.flow.SharedFlow

/**
 * The cancel-fee payment list's use case: its state stream, the selection of a payment account
 * and method, the five-card registration limits and the user (for the e-mail check before a CAB
 * card is added).
 */
interface CancelFeePaymentMethodListActivityUseCase {
    val actionFlow: SharedFlow<CancelFeePaymentMethodListUiState>

    suspend fun fetchUser(): User

    fun hasFiveOrMoreCabCards(): Boolean

    fun hasFiveOrMoreCreditCards(): Boolean

    suspend fun initialize(key: PaymentMethodUniqueKey?)

    suspend fun updateSelectedPaymentAccount(accountKey: PaymentAccountUniqueKey)

    suspend fun updateSelectedPaymentMethod(key: PaymentMethodUniqueKey)
}
