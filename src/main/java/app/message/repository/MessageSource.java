package app.message.repository;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * load is suspending; getMessageFlow exposes the loaded messages.
 */
public interface MessageSource {
    SharedFlow getMessageFlow();

    Object load(kotlin.coroutines.Continuation continuation);
}
