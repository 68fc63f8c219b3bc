/*
 * Sends a radio message for the order's car through the repository, then either emits on the
 * fixed-message flow or handles the failure.
 */
package jp.soldario.userapp.domain.usecase.message

import java.util.concurrent.CancellationException
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * メッセージを送信する
 */
internal suspend fun CoroutineScope.sendMessageTo(
    impl: MessageActivityUseCaseImpl,
    model: OrderModel,
    messageId: MessageId,
    message: String
) {
    runCatching {
        impl.messageRepository.sendRadioMessage(
            model.orderNo,
            model.car.companyCode,
            model.car.radioNo,
            messageId,
            message
        )
    }.onSuccess {
        // Emitted only after the repository call returns without throwing.
        impl._fixedMessageFlow.emit(Unit)
    }.onFailure { error ->
        if (error !is CancellationException) {
            // Other errors move the effect store to the Error state; a CancellationException is
            // only logged.
            impl.effectStore.update(SendFailedTransition(error))
        } else {
            ErrorLogger.log(error)
        }
    }
}
