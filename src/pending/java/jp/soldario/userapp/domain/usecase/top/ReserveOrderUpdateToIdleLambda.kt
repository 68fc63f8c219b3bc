package jp.soldario.userapp.domain.usecase.top

/**
 * Ignores its input and always yields Refreshing.
 */
internal object ReserveOrderUpdateToIdleLambda : (TopViewEffect) -> TopViewEffect {
    override fun invoke(p1: TopViewEffect): TopViewEffect {
        return TopViewEffect.Refreshing
    }
}
