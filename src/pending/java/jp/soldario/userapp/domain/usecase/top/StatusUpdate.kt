package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.view.top.view_model.TopViewEffect

/**
 * Update that replaces the current effect with a status effect
 * carrying [status].
 */
internal class StatusUpdate(
    private val status: OrderStatus,
) : (TopViewEffect) -> TopViewEffect {
    /**
     * The previous effect is ignored and always replaced.
     */
    override fun invoke(states: TopViewEffect): TopViewEffect {
        return TopViewEffect.Status(status)
    }
}
