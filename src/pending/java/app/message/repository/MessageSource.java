package app.message.repository;

import Kc.m_2;

/**
 * load is suspending; getMessageFlow exposes the loaded messages.
 */
public interface MessageSource {
    m_2 getMessageFlow();

    Object load(kotlin.coroutines.Continuation continuation);
}
