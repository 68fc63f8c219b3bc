/*
 * Singleton factory that null-checks a point repository, a history repository and a time source,
 * then builds a new PointHistoriesFragmentUseCaseImpl on every call.
 */
package app.branemex;

import jp.soldario.userapp.data.repository.PointHistoryRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import jp.soldario.userapp.domain.usecase.branemex.PointHistoriesFragmentUseCaseImpl;
import time.SystemTimeProvider;
import kotlin.jvm.internal.Intrinsics;

public final class PointHistoriesUseCaseFactory {
    public static final PointHistoriesUseCaseFactory INSTANCE = new PointHistoriesUseCaseFactory();

    public final PointHistoriesUseCase createUseCase(PointRepository pointRepository, PointHistoryRepository pointHistoryRepository, SystemTimeProvider timeProvider) {
        // The three checks stop at the first null and name that parameter, so the impl constructor
        // only receives non-null dependencies.
        Intrinsics.checkNotNullParameter(pointRepository, "pointRepository");
        Intrinsics.checkNotNullParameter(pointHistoryRepository, "pointHistoryRepository");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        return new PointHistoriesFragmentUseCaseImpl(pointRepository, pointHistoryRepository, timeProvider);
    }
}
