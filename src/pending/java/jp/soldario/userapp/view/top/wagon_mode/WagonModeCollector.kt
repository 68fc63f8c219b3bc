/*
 * Wires the fragment's view-model flows and a width animator to their collectors, all launched in
 * the given scope so they are cancelled with it. The size collector receives the animator, whose
 * width flow resizes the wagon view and whose refresh requests call back into the view model.
 * Coupon, start and stop events go to their own collectors.
 */
package jp.soldario.userapp.view.top.wagon_mode

import anim.WidthAnimator

import jp.soldario.userapp.util.Dp
import dimen.toPixel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import rd.a0_2

internal class WagonModeCollector(
    private val fragment: WagonModeFragment
) {

    operator fun invoke(source: CoroutineScope) {
        // 48 dp is converted to pixels for the device's density, then truncated to an Int.
        val radius = Dp(48f).toPixel(fragment.resources).toInt()
        val wagon = WidthAnimator(
            a0_2.a(),
            source,
            radius
        )

        fragment.accessViewModel.wagonModeState().onEach(WagonModeStateCollector(fragment)::invoke).launchIn(source)
        fragment.accessViewModel.wagonModeEvent().onEach(WagonModeEventCollector(fragment)::invoke).launchIn(source)
        fragment.accessViewModel.wagonModeData().onEach(WagonModeDataCollector(fragment)::invoke).launchIn(source)
        fragment.accessViewModel.wagonModeSize().onEach(WagonModeSizeCollector(fragment, wagon)::invoke).launchIn(source)

        wagon.width().onEach(WagonWidthCollector(fragment)::invoke).launchIn(source)
        wagon.refreshRequests().onEach(ViewModelRefreshCollector(fragment)::invoke).launchIn(source)

        fragment.accessViewModel.couponState().onEach(CouponStateCollector(fragment)::invoke).launchIn(source)

        fragment.accessViewModel.startEvent().onEach(ViewModelStartCollector(fragment)::invoke).launchIn(source)
        fragment.accessViewModel.stopEvent().onEach(ViewModelStopCollector(fragment)::invoke).launchIn(source)
    }
}
