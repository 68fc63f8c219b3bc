package app.branemex;

import jp.soldario.userapp.data.repository.PointHistoryRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import jp.soldario.userapp.domain.usecase.branemex.PointHistoriesFragmentUseCaseImpl;
import time.SystemTimeProvider;
import wc.j_2;

public final class PointHistoriesUseCaseFactory {
    public static final PointHistoriesUseCaseFactory INSTANCE = new PointHistoriesUseCaseFactory();

    /**
     * Checks all three dependencies against null in declaration order, then hands them to the impl
     * in that same order.
     */
    public final PointHistoriesUseCase createUseCase(PointRepository pointRepository, PointHistoryRepository pointHistoryRepository, SystemTimeProvider timeProvider) {
        j_2.h(pointRepository, "pointRepository");
        j_2.h(pointHistoryRepository, "pointHistoryRepository");
        j_2.h(timeProvider, "timeProvider");
        return new PointHistoriesFragmentUseCaseImpl(pointRepository, pointHistoryRepository, timeProvider);
    }
}
