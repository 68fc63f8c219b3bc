/*
 * Contract for the message store. Deleting by a string target is the only call that takes no
 * Continuation. All other operations except the flow getter are suspending calls: they take a
 * Continuation and return Object. Message changes are exposed through one shared flow.
 */
package app.message.repository;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.SharedFlow;

import jp.soldario.userapp.domain.model.MessageId;

public interface MessageRepository {
    void deleteMessage(String target);

    Object fetchMessages(kotlin.coroutines.Continuation continuation);

    SharedFlow getMessageFlow();

    Object markAsRead(kotlin.coroutines.Continuation continuation);

    Object syncMessages(kotlin.coroutines.Continuation continuation);

    Object loadDrafts(kotlin.coroutines.Continuation continuation);

    Object sendMessage(kotlin.coroutines.Continuation continuation);

    /**
     * Unlike the other suspending calls, this one is handed a coroutine scope along with the
     * target message id and text.
     */
    Object sendMessageTo(CoroutineScope coroutineScope, MessageId messageId, String text, kotlin.coroutines.Continuation continuation);

    Object clearMessages(kotlin.coroutines.Continuation continuation);

    Object retryFailed(kotlin.coroutines.Continuation continuation);
}
