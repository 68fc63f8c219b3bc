package app.message.repository;

import Kc.m_2;

/**
 * observe is suspending; the update flow emits changes.
 */
public interface MessageObserver {
    m_2 getUpdateFlow();

    Object observe(kotlin.coroutines.Continuation continuation);
}
