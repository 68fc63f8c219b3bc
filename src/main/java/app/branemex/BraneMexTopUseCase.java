package app.branemex;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.usecase.branemex.BraneMexResult;

/**
 * Besides execute, fetchUserIfNeeded and collectState also suspend and report their result through a
 * continuation.
 */
public interface BraneMexTopUseCase {
    StateFlow<BraneMexResult> getState();

    Object execute(Continuation<? super kotlin.Unit> continuation);

    Object fetchUserIfNeeded(Continuation<? super kotlin.Unit> continuation);

    Object collectState(Continuation<? super kotlin.Unit> continuation);
}
