/*
 * Declares the message data source: getEventFlow and getStateFlow return Flows, and six
 * suspend-style operations each take only a Continuation and return Object.
 */
package app.data.repo;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface StateRepository {
    Flow getEventFlow();

    Flow getStateFlow();

    Object clearCache(Continuation continuation);

    Object deleteMessage(Continuation continuation);

    Object loadMessages(Continuation continuation);

    Object markRead(Continuation continuation);

    Object sendMessage(Continuation continuation);

    Object syncMessages(Continuation continuation);
}
