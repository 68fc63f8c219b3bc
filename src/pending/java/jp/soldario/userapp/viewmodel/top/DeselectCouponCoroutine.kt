/*
 * Clears an applied coupon from the current order. The coupon state must hold an applied coupon.
 * If it does, the order goes back to a normal searching state marked for resend, the search loop
 * becomes cancelable, the coupon is replaced with None through the coupon use case, and a deselect
 * analytics event is recorded with the coupon's id and type. Selected states that have no applied
 * coupon throw through error(). Any other state returns without changing or tracking anything.
 */
package jp.soldario.userapp.viewmodel.top

import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.model.AppliedCoupon
import domain.CouponState
import jp.soldario.userapp.state.SearchState as LoopStep
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import order.ResendMode

private class DeselectCouponCoroutine(private val coupon: CouponState, private val model: SearchProgressViewModel) {
    suspend operator fun invoke() {
        // Both applied branches assign this, and every other branch throws or returns, so it is
        // always set when the analytics call runs.
        val applied: AppliedCoupon.Applied
        when (coupon) {
            is CouponState.Selected.Applied -> {
                // The cast throws ClassCastException if the Applied state carries any other
                // AppliedCoupon type.
                applied = coupon.coupon as AppliedCoupon.Applied
                model.appState.setOrder(
                    type = OrderType.NORMAL,
                    status = OrderStatus2.SEARCHING,
                    mode = ResendMode.RESEND
                )
                model.appState.updateSearchState(LoopStep.CANCELABLE)
                // copy keeps the state's other fields and replaces only the coupon with None. The
                // id and type for analytics were already captured in applied.
                model.couponUseCase.update(coupon.copy(coupon = AppliedCoupon.None))
            }

            is CouponState.Pending.Applied -> {
                applied = coupon.coupon as AppliedCoupon.Applied
                model.appState.setOrder(
                    type = OrderType.NORMAL,
                    status = OrderStatus2.SEARCHING,
                    mode = ResendMode.RESEND
                )
                model.appState.updateSearchState(LoopStep.CANCELABLE)
                model.couponUseCase.update(coupon.copy(coupon = AppliedCoupon.None))
            }

            is CouponState.Selected.Idle,
            is CouponState.Selected.Empty,
            is CouponState.Selected.Loading,
            is CouponState.Selected.Failed,
            is CouponState.Selected.Done -> error("Must not be reached here.")

            else -> return
        }
        model.analytics.track(
            AnalyticsData(
                name = AnalyticsEventType.DESELECT_COUPON,
                eventParams = mapOf(
                    EventParamsKey.ID to applied.id,
                    EventParamsKey.TYPE to applied.type
                )
            )
        )
    }
}
