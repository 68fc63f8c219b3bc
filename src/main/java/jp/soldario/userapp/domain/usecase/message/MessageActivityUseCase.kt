/*
 * The message screen's use case: suspending actions that send a message or cancel an order, with
 * CancelState values exposed on a shared flow that callers observe.
 */
package jp.soldario.userapp.domain.usecase.message

import jp.soldario.userapp.domain.model.MessageId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface MessageActivityUseCase {
    suspend fun emitEventOrderCancelConfirmClosed()

    fun getMessageFlow(): SharedFlow<CancelState>

    suspend fun initialize()

    /**
     * Not suspending, unlike the other actions, so it can be called outside a coroutine.
     */
    fun deleteMessage(orderNo: String)

    suspend fun sendMessage(scope: CoroutineScope, messageId: MessageId, text: String)

    suspend fun cancelReserveOrder()

    suspend fun requestInquireCallCenter()

    suspend fun cancelDispatchedReserveOrder()

    suspend fun cancelNormalOrder()

    suspend fun requestCancelOrder()
}
