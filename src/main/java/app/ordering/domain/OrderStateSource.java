package app.ordering.domain;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface OrderStateSource {
    /**
     * Order state arrives as a flow; resolve completes through the given continuation.
     */
    Flow getStateRecord();

    Object resolve(Continuation continuation);
}
