package app.branemex;

import Kc.r_2;
import lc.a_2;

/**
 * State comes from getState; execute takes a continuation, so it is a suspending call that returns
 * its result through that continuation.
 */
public interface PointExchangeHistoriesUseCase {
    r_2 getState();

    Object execute(a_2 continuation);
}
