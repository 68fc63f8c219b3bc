/*
 * Provides the history-detail use case from a history repository and a saved-state handle via
 * PointHistoryDetailUseCaseFactory.INSTANCE.
 */
package app.branemex;

import androidx.lifecycle.SavedStateHandle;
import jp.soldario.userapp.data.repository.PointHistoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PointHistoryDetailProvider implements Factory {
    /**
     * Forwards both arguments to the factory in the same order, through Preconditions.checkNotNullFromProvides.
     */
    public static PointHistoryDetailUseCase provide(PointHistoryRepository pointHistoryRepository, SavedStateHandle savedStateHandle) {
        // A null result from the factory throws here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(PointHistoryDetailUseCaseFactory.INSTANCE.createUseCase(pointHistoryRepository, savedStateHandle));
    }
}
