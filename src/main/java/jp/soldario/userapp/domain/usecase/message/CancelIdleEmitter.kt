/*
 * Replaces whatever effectStore currently holds with CancelState.Idle, which wraps the given
 * activity state.
 */
package jp.soldario.userapp.domain.usecase.message

import app.message.repository.MessageActivityState

/**
 * CancelState.Idle(state)를 effectStore에 emit
 */
internal class CancelIdleEmitter(
    private val impl: MessageActivityUseCaseImpl,
) {

    suspend operator fun invoke(state: MessageActivityState) {
        impl.effectStore.update { CancelState.Idle(state) }
    }
}
