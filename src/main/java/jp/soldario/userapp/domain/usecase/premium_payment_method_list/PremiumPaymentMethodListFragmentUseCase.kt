/*
 * The premium plan's payment-method list: the selected method and user are read by suspending
 * calls, payment and link status by plain ones, and domain models arrive on event.
 */
package jp.soldario.userapp.domain.usecase.premium_payment_method_list

import app.booking.User
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import kotlinx.coroutines.flow.SharedFlow
import payment.model.PremiumPaymentMethodListDomainModel

interface PremiumPaymentMethodListFragmentUseCase {
    val event: SharedFlow<PremiumPaymentMethodListDomainModel>

    suspend fun getSelectedPaymentMethod(): SubscriptionPaymentMethod?

    suspend fun fetchUser(): User

    /**
     * Not suspending, so this check and isAccountLinked can be called outside a coroutine.
     */
    fun isPaymentEnabled(): Boolean

    fun isAccountLinked(): Boolean

    suspend fun initialize(uniqueKey: PaymentMethodUniqueKey)

    suspend fun updateSelectedPaymentAccount(uniqueKey: PaymentAccountUniqueKey)

    suspend fun updateSelectedPaymentMethod(uniqueKey: PaymentMethodUniqueKey)
}
