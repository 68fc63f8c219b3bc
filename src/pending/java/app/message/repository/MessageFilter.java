package app.message.repository;

import Kc.m_2;

/**
 * matches tests a query string, and the flow emits the filtered results.
 */
public interface MessageFilter {
    boolean matches(String query);

    m_2 getFilteredFlow();

    Object refresh(kotlin.coroutines.Continuation continuation);
}
