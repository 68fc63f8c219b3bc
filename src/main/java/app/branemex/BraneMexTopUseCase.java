package app.branemex;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.usecase.branemex.BraneMexResult;

/**
 * Besides execute, redeemPrize and refresh also suspend and report their result through a
 * continuation.
 */
public interface BraneMexTopUseCase {
    StateFlow<BraneMexResult> getState();

    Object execute(Continuation<? super kotlin.Unit> continuation);

    Object redeemPrize(Continuation<? super kotlin.Unit> continuation);

    Object refresh(Continuation<? super kotlin.Unit> continuation);
}
