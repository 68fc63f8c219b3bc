/*
 * Payment data for ordering: flows to observe payment methods, coupons, the user, settings and the
 * applied method per dispatch mode, plus suspend calls that fetch, look up or change them.
 */
package app.zenmedex

import app.booking.CouponLists
import app.booking.User
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.usecase.payment.PaymentMethodListDomainModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface PaymentRepository {

    /**
     * A SharedFlow, so all collectors share one stream instead of each starting its own.
     */
    fun getSettings(): SharedFlow<PaymentMethodListDomainModel>

    fun observePaymentMethods(): Flow<List<PaymentMethod>>

    /**
     * Nullable, as are getCreditCard and getBillingPaymentMethod; callers must handle null.
     */
    suspend fun getCabCard(memberId: String): PaymentMethod?

    suspend fun fetchUser(): User

    /**
     * Option, so collectors must handle the case of no coupon lists.
     */
    fun observeCoupons(): Flow<Option<CouponLists>>

    fun observeUser(): Flow<User>

    suspend fun selectCoupon(coupon: Coupon?)

    suspend fun getCreditCard(memberId: String): PaymentMethod?

    suspend fun getBillingPaymentMethod(paymentId: BusinessPaymentId): PaymentMethod?

    /**
     * Observes dispatch payments for one dispatch mode; initialize with the same mode
     * loads what this emits.
     */
    fun observeAppliedPaymentMethod(dispatchMode: AppMode.NormalDispatchMode): Flow<Option<PaymentMethod>>

    suspend fun initialize(dispatchMode: AppMode.NormalDispatchMode)

    /**
     * Takes a dispatch mode, as initialize and observeAppliedPaymentMethod do.
     */
    suspend fun updatePaymentAccount(key: PaymentAccountUniqueKey, dispatchMode: AppMode.NormalDispatchMode)

    suspend fun updateNormalPaymentMethod(method: PaymentMethod, coupon: AppliedCoupon, mode: AppMode.NormalDispatchMode)
}
