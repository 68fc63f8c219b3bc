package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.model.datastore.local.config.OrderStatus

/**
 * Action that applies a [StatusUpdate] for the received status to the store.
 */
internal class StatusAction(
    private val impl: TopViewActivityUseCaseImpl,
) {

    suspend operator fun invoke(status: OrderStatus) {
        // Every status received replaces the current effect.
        impl.store.update(StatusUpdate(status))
    }
}
