package app.business;

import kotlin.coroutines.Continuation;

/**
 * Suspending operations on stored account data.
 */
public interface AccountSource {
    Object clear(Continuation continuation);

    Object delete(Continuation continuation);

    Object load(Continuation continuation);

    Object save(Continuation continuation);
}
