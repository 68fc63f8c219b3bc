package app.branemex;

import Kc.r_2;
import kotlin.coroutines.Continuation;

/**
 * Exposes state and a suspending execute; nothing else on the interface changes state.
 */
public interface PointHistoryDetailUseCase {
    r_2 getState();

    Object execute(Continuation continuation);
}
