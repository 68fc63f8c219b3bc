package jp.soldario.userapp.view.top.normal_order.normal_on_order

import jp.soldario.userapp.view.top.view_model.TopViewEvent

/**
 * The on-order page's one-shot effects: an event its fragment handles itself, or a top-screen
 * event the fragment hands to the top screen's model.
 */
sealed interface NormalOnOrderFragmentEffect {
    data class ForwardEvent(val event: NormalOnOrderFragmentEvent) : NormalOnOrderFragmentEffect
    data class ShowDialog(val effect: TopViewEvent) : NormalOnOrderFragmentEffect
}
