/*
 * History-detail contract: execute suspends while loading, and getState exposes the resulting
 * HistoryDetailState.
 */
package app.branemex;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

public interface PointHistoryDetailUseCase {
    StateFlow<jp.soldario.userapp.domain.usecase.branemex.HistoryDetailState> getState();

    Object execute(Continuation continuation);
}
