package app.message.repository;

import Hc.E_2;

import Kc.m_2;

import jp.soldario.userapp.domain.model.MessageId;

/**
 * Methods that take a continuation are suspending; each returns either its result or a suspension
 * marker.
 */
public interface MessageRepository {
    void deleteMessage(String target);

    Object fetchMessages(lc.a_2 continuation);

    m_2 getMessageFlow();

    Object markAsRead(lc.a_2 continuation);

    Object syncMessages(lc.a_2 continuation);

    Object loadDrafts(lc.a_2 continuation);

    Object sendMessage(lc.a_2 continuation);

    /**
     * Sends text for one message id inside the given coroutine scope.
     */
    Object sendMessageTo(E_2 coroutineScope, MessageId messageId, String text, lc.a_2 continuation);

    Object clearMessages(lc.a_2 continuation);

    Object retryFailed(lc.a_2 continuation);
}
