package app.data.repo;

import Kc.b_2;

import lc.a_2;

/**
 * Exposes event and state streams plus message operations, each taking a continuation and
 * returning an Object.
 */
public interface StateRepository {
    b_2 getEventFlow();

    b_2 getStateFlow();

    Object clearCache(a_2 continuation);

    Object deleteMessage(a_2 continuation);

    Object loadMessages(a_2 continuation);

    Object markRead(a_2 continuation);

    Object sendMessage(a_2 continuation);

    Object syncMessages(a_2 continuation);
}
