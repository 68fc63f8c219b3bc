package app.branemex;

import Kc.r_2;
import lc.a_2;

/**
 * Besides execute, redeemPrize and refresh also suspend and report their result through a
 * continuation.
 */
public interface BraneMexTopUseCase {
    r_2 getState();

    Object execute(a_2 continuation);

    Object redeemPrize(a_2 continuation);

    Object refresh(a_2 continuation);
}
