/*
 * Hides the coupon tooltip when its animation ends, but only while the fragment has a view
 * lifecycle whose state is not DESTROYED; otherwise it does nothing.
 */
package jp.soldario.userapp.view.top.wagon_mode

import android.animation.Animator
import android.view.View

import androidx.lifecycle.Lifecycle

internal class HideTooltipOnEnd(
    private val fragment: WagonModeFragment
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        val viewState = fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
        if (viewState != null && viewState !== Lifecycle.State.DESTROYED) {
            fragment.binding.couponTooltipText.visibility = View.GONE
        }
    }
}
