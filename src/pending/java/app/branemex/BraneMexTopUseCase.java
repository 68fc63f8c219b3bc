package app.branemex;

import Kc.r_2;
import kotlin.coroutines.Continuation;

/**
 * Besides execute, redeemPrize and refresh also suspend and report their result through a
 * continuation.
 */
public interface BraneMexTopUseCase {
    r_2 getState();

    Object execute(Continuation continuation);

    Object redeemPrize(Continuation continuation);

    Object refresh(Continuation continuation);
}
