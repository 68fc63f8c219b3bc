package app.branemex;

import Kc.r_2;
import kotlin.coroutines.Continuation;

/**
 * State comes from getState; execute takes a continuation, so it is a suspending call that returns
 * its result through that continuation.
 */
public interface PointExchangeHistoriesUseCase {
    r_2 getState();

    Object execute(Continuation continuation);
}
