/*
 * On each NewMessage, ignores its content and emits Unit into the use case's _fixedMessageFlow.
 */
package jp.soldario.userapp.domain.usecase.message

import message.NewMessage

internal class FixedMessageForwarder(private val impl: MessageActivityUseCaseImpl) : Forwarder<NewMessage> {
    override suspend fun invoke(message: NewMessage) {
        impl._fixedMessageFlow.emit(Unit)
    }
}
