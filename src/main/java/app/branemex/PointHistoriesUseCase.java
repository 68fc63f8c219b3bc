/*
 * Point-history contract: execute suspends to load data, and getState exposes the latest
 * PointHistoryState.
 */
package app.branemex;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

public interface PointHistoriesUseCase {
    StateFlow<jp.soldario.userapp.domain.usecase.branemex.PointHistoryState> getState();

    Object execute(Continuation continuation);
}
