/*
 * The reservation's payment-method list: a suspending initialize, streams of the user, payment
 * methods and coupon history to observe, and suspending updates of the chosen account and method.
 */
package jp.soldario.userapp.domain.usecase.payment

import app.booking.CouponLists
import app.booking.User
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ReservePaymentMethodListActivityUseCase {
    /**
     * A SharedFlow, so whether a late collector sees values already emitted depends on how the
     * implementation sets its replay.
     */
    val accountSettings: SharedFlow<PaymentMethodListDomainModel>
    fun observeAccounts(): Flow<User>
    suspend fun initialize()
    suspend fun fetchUser(): User
    fun observeMethods(): Flow<List<PaymentMethod>>
    fun observeCouponHistory(): Flow<Option<CouponLists>>
    /**
     * A StateFlow always holds a current value, which here may be null.
     */
    fun getCouponHistoryStore(): StateFlow<PaymentMethod?>
    suspend fun updatePaymentAccount(uniqueKey: PaymentAccountUniqueKey)
    suspend fun updatePaymentMethodIfNeeded(uniqueKey: PaymentMethodUniqueKey, couponId: CouponHistoryId?)
}
