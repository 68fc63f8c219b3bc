/*
 * Provides the point-history use case by passing its three dependencies to
 * PointHistoriesUseCaseFactory.INSTANCE and failing on a null result.
 */
package app.branemex;

import jp.soldario.userapp.data.repository.PointHistoryRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import time.SystemTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PointHistoriesProvider implements Factory {
    /**
     * Forwards the arguments to the singleton factory, through Preconditions.checkNotNullFromProvides.
     */
    public static PointHistoriesUseCase provide(PointRepository pointRepository, PointHistoryRepository pointHistoryRepository, SystemTimeProvider timeProvider) {
        // Null arguments fail inside createUseCase, before the result check here is reached.
        return Preconditions.checkNotNullFromProvides(PointHistoriesUseCaseFactory.INSTANCE.createUseCase(pointRepository, pointHistoryRepository, timeProvider));
    }
}
