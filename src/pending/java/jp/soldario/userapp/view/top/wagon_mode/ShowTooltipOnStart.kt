/*
 * Makes the coupon tooltip visible when its animation starts, pairing with the hide-on-end
 * callback.
 */
package jp.soldario.userapp.view.top.wagon_mode

import android.animation.Animator
import android.view.View

internal class ShowTooltipOnStart(
    private val fragment: WagonModeFragment
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        fragment.binding.couponTooltipText.visibility = View.VISIBLE
    }
}
