package app.branemex;

import jp.soldario.userapp.data.repository.PointHistoryRepository;
import jp.soldario.userapp.data.repository.PointRepository;
import time.SystemTimeProvider;
import k7.a_2;
import w5.c_2;

public abstract class PointHistoriesProvider implements a_2 {
    /**
     * Forwards the arguments to the singleton factory and casts the result of c_2.c back to the
     * interface.
     */
    public static PointHistoriesUseCase provide(PointRepository pointRepository, PointHistoryRepository pointHistoryRepository, SystemTimeProvider timeProvider) {
        return (PointHistoriesUseCase) c_2.c(PointHistoriesUseCaseFactory.INSTANCE.createUseCase(pointRepository, pointHistoryRepository, timeProvider));
    }
}
