package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.view.top.view_model.TopViewEffect

/**
 * Ignores its input and always yields EffectEmpty.
 */
internal object ReserveOrderUpdateToCompletedLambda : (TopViewEffect) -> TopViewEffect {
    override fun invoke(p1: TopViewEffect): TopViewEffect {
        return TopViewEffect.EffectEmpty
    }
}
