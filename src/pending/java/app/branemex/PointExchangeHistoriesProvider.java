package app.branemex;

import jp.soldario.userapp.data.repository.PointUseHistoryRepository;
import k7.a_2;
import w5.c_2;

public abstract class PointExchangeHistoriesProvider implements a_2 {
    /**
     * The result of the factory passes through c_2.c before the cast; the factory is a shared
     * singleton.
     */
    public static PointExchangeHistoriesUseCase provide(PointUseHistoryRepository pointUseHistoryRepository) {
        return (PointExchangeHistoriesUseCase) c_2.c(PointExchangeHistoriesUseCaseFactory.INSTANCE.createUseCase(pointUseHistoryRepository));
    }
}
