/*
 * Contract for point exchange history: execute suspends while loading, and getState holds the
 * results.
 */
package app.branemex;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

public interface PointExchangeHistoriesUseCase {
    StateFlow<jp.soldario.userapp.domain.usecase.branemex.PointHistoryResult> getState();

    Object execute(Continuation continuation);
}
