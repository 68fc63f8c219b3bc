package app.branemex;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

/**
 * Besides execute, redeemPrize and refresh also suspend and report their result through a
 * continuation.
 */
public interface BraneMexTopUseCase {
    StateFlow getState();

    Object execute(Continuation continuation);

    Object redeemPrize(Continuation continuation);

    Object refresh(Continuation continuation);
}
