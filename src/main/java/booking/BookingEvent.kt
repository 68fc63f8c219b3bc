package booking

import app.dispatch2.LockedOrderDispatch
import event.OrderEvent
import jp.soldario.userapp.domain.model.CouponErrorType
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

/**
 * Events of placing the normal order: Ordering while the dispatch request runs, then Idle, or a
 * [Failure] when the order or the payment authorization before it failed.
 */
sealed interface BookingEvent : OrderEvent.Normal {

    object Ordering : BookingEvent

    object Idle : BookingEvent

    sealed interface Failure : BookingEvent {

        data class ApiError(val code: BaseSystemErrorCode) : Failure

        data class Coupon(val type: CouponErrorType) : Failure

        /** The user already has a dispatch in progress (G00121). */
        data class Locked(val order: LockedOrderDispatch, val userId: UserId) : Failure

        data class PaymentAuthorizationFailed(val cause: Throwable) : Failure

        object Closed : Failure

        object Network : Failure

        object Generic : Failure

        object Reset : Failure
    }
}
