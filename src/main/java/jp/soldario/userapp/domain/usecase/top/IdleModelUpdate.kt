/*
 * Replaces the shared effect store's state with an Idle state wrapping the given domain model,
 * discarding the previous state.
 */
package jp.soldario.userapp.domain.usecase.top

internal class IdleModelUpdate(private val impl: TopViewActivityUseCaseImpl) {
    suspend operator fun invoke(model: TopDomainModel) {
        impl.effectStore.update { state ->
            TopState2.Idle(
                model
            )
        }
    }
}
