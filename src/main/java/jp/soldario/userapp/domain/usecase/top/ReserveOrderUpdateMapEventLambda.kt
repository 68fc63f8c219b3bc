/*
 * Replaces whatever TopViewEffect it receives with the effect captured at construction, discarding
 * the previous one.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.view.top.view_model.TopViewEffect

internal class ReserveOrderUpdateMapEventLambda(
    private val effect: TopViewEffect
) : (TopViewEffect) -> TopViewEffect {
    override fun invoke(previous: TopViewEffect): TopViewEffect {
        return effect
    }
}
