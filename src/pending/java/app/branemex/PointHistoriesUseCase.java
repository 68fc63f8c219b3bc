package app.branemex;

import Kc.r_2;
import kotlin.coroutines.Continuation;

/**
 * Same shape as the other point use cases: a state getter plus one suspending execute.
 */
public interface PointHistoriesUseCase {
    r_2 getState();

    Object execute(Continuation continuation);
}
