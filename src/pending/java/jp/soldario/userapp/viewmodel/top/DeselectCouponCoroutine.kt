package jp.soldario.userapp.viewmodel.top

import app.event.AnalyticsEvent
import analytics.AnalyticsEventName
import analytics.AnalyticsParam
import jp.soldario.userapp.domain.model.AppliedCoupon
import domain.CouponState
import order.LoopStep
import order.OrderStatus2
import order.OrderType
import order.ResendMode

/**
 * Removes an applied coupon, restarts the search in resend mode, then records a deselect analytics
 * event.
 */
private class DeselectCouponCoroutine(private val coupon: CouponState, private val model: SearchProgressViewModel) {
    suspend operator fun invoke() {
        val applied: AppliedCoupon.Applied
        when (coupon) {
            is CouponState.Selected.Applied -> {
                // Captured before the update below replaces the coupon with None, so the analytics
                // event still has its id and type.
                applied = coupon.coupon as AppliedCoupon.Applied
                model.appState.setOrder(
                    type = OrderType.NORMAL,
                    status = OrderStatus2.SEARCHING,
                    mode = ResendMode.RESEND
                )
                model.appState.setLoopStep(LoopStep.CANCELABLE)
                // Runs after the order and loop step are set, so the search is already active when
                // the coupon state changes.
                model.couponUseCase.update(coupon.copy(coupon = AppliedCoupon.None))
            }

            is CouponState.Pending.Applied -> {
                applied = coupon.coupon as AppliedCoupon.Applied
                model.appState.setOrder(
                    type = OrderType.NORMAL,
                    status = OrderStatus2.SEARCHING,
                    mode = ResendMode.RESEND
                )
                model.appState.setLoopStep(LoopStep.CANCELABLE)
                model.couponUseCase.update(coupon.copy(coupon = AppliedCoupon.None))
            }

            is CouponState.Selected.Idle,
            is CouponState.Selected.Empty,
            is CouponState.Selected.Loading,
            is CouponState.Selected.Failed,
            is CouponState.Selected.Done -> error("Must not be reached here.")

            else -> return
        }
        // Only reached for the two Applied states; other non-Selected states return early without
        // tracking.
        model.analytics.track(
            AnalyticsEvent(
                name = AnalyticsEventName.DESELECT_COUPON,
                params = mapOf(
                    AnalyticsParam.ID to applied.id,
                    AnalyticsParam.TYPE to applied.type
                )
            )
        )
    }
}
