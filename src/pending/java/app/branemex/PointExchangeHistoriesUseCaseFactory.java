package app.branemex;

import jp.soldario.userapp.data.repository.PointUseHistoryRepository;
import jp.soldario.userapp.domain.usecase.branemex.PointExchangeHistoriesFragmentUseCaseImpl;
import wc.j_2;

public final class PointExchangeHistoriesUseCaseFactory {
    public static final PointExchangeHistoriesUseCaseFactory INSTANCE = new PointExchangeHistoriesUseCaseFactory();

    /**
     * Fails on a null repository before building the use case, so errors name the argument rather
     * than surfacing later.
     */
    public final PointExchangeHistoriesUseCase createUseCase(PointUseHistoryRepository pointUseHistoryRepository) {
        j_2.h(pointUseHistoryRepository, "pointUseHistoryRepository");
        return new PointExchangeHistoriesFragmentUseCaseImpl(pointUseHistoryRepository);
    }
}
