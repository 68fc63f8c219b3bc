package app.branemex;

import Kc.r_2;
import lc.a_2;

/**
 * Same shape as the other point use cases: a state getter plus one suspending execute.
 */
public interface PointHistoriesUseCase {
    r_2 getState();

    Object execute(a_2 continuation);
}
