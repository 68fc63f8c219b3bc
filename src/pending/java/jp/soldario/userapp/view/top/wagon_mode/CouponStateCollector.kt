/*
 * Reacts to coupon state changes by setting the tooltip text and restarting the tooltip animation,
 * which shows the tooltip when it starts and hides it when it ends; a None state changes nothing.
 */
package jp.soldario.userapp.view.top.wagon_mode

import coupon.CouponState

import app.resources2.Strings

internal class CouponStateCollector(
    private val fragment: WagonModeFragment
) {

    operator fun invoke(value: CouponState) {
        if (value == CouponState.None) {
            return
        }
        val isDiscount = when (value) {
            CouponState.Discount -> true
            CouponState.Normal -> false
            // Unreachable because None returns early above.
            CouponState.None -> error("Must not be reached here.")
        }

        val messageRes = if (isDiscount) {
            Strings.couponTooltipDiscount
        } else {
            Strings.couponTooltipNormal
        }
        fragment.binding.couponTooltipText.setText(messageRes)
        // Any earlier run is cancelled before starting again with the new discount flag.
        fragment.couponTooltipAnimator.cancel()
        fragment.couponTooltipAnimator.start(
            isDiscount,
            onStart = ShowTooltipOnStart(fragment),
            onEnd = HideTooltipOnEnd(fragment)
        )
    }
}
