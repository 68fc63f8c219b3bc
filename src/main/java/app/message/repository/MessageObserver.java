package app.message.repository;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * observe is suspending; the update flow emits changes.
 */
public interface MessageObserver {
    SharedFlow getUpdateFlow();

    Object observe(kotlin.coroutines.Continuation continuation);
}
