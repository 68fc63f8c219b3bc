/*
 * Operations for the receipt page. Every member except reportError and updateStoredAppVersion
 * suspends, so only those two can be called outside a coroutine.
 */
package dalvetro.setup

import app.booking.ReserveLaunchConfig
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.UserId

/**
 * The receipt page's use case, with the members RideHistoryReceiptFragmentUseCaseImpl overrides.
 */
interface RideHistoryReceiptFragmentUseCase {
    /**
     * A nullable result, so callers must handle the absence of a config.
     */
    suspend fun fetchReserves(): ReserveLaunchConfig?

    fun reportError(e: Throwable)

    suspend fun shouldShowAppReview(rating: Float): Boolean

    suspend fun removeOrder(orderNo: OrderNo)

    suspend fun sendDriverRate(rating: Float, orderModel: OrderModel)

    suspend fun getUserId(): UserId

    fun updateStoredAppVersion()

    suspend fun getDriverRate(orderNo: OrderNo): Double?
}
