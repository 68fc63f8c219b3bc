/*
 * Applies a combined activity state and view state. It publishes the state to actionStore, emits a
 * CancelTimer effect when the view is counting down, calls fetchRadioLog, and then marks the
 * latest notification message as read and shown. The two marking calls run concurrently in the
 * injected scope. invoke suspends until both finish, so a failure in either reaches the caller.
 */
package jp.soldario.userapp.domain.usecase.message

import app.message.repository.MessageActivityState
import jp.soldario.userapp.domain.model.message.MessageText
import jp.soldario.userapp.domain.usecase.message.MessageActivityUseCaseImpl.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx3.await
import java.util.Date

/**
 * 결합된 상태를 받아 부수 효과를 처리
 * 1) actionStore.update(newState)
 * 2) Countdown 상태면 effectStore에 CancelTimer emit
 * 3) messageRepository.fetchRadioLog()
 * + 마지막 보낸 메시지 read / shown 처리
 */
internal class MessageActivityRefresher(
    private val impl: MessageActivityUseCaseImpl,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke(
        pair: Pair<MessageActivityState, ViewState>,
    ) {
        val (newState, viewState) = pair
        impl.actionStore.update { newState }
        // Only CountdownState emits an effect here; other view states leave effectStore unchanged.
        if (viewState is ViewState.CountdownState) {
            impl.effectStore.update { CancelState.CancelTimer(viewState.remainTime) }
        }
        impl.messageRepository.fetchRadioLog()
        // Only the last Notification in the list is used. If there is none, or its messageKey is
        // null, nothing is marked.
        newState.messages.findLast { it is MessageText.Notification }
            ?.let { it as MessageText.Notification }
            ?.let { sentMessage ->
                sentMessage.messageKey?.let { messageKey ->
                    listOf(
                        scope.async {
                            // Both calls receive the same timestamp: the notification's sendDate
                            // converted to java.util.Date.
                            impl.reserveNotificationRepository.markAsRead(
                                messageKey,
                                Date.from(sentMessage.sendDate.toInstant()),
                            ).await()
                        },
                        scope.async {
                            impl.reserveNotificationRepository.markAsShown(
                                messageKey,
                                Date.from(sentMessage.sendDate.toInstant()),
                            ).await()
                        },
                    ).awaitAll()
                }
            }
    }
}
