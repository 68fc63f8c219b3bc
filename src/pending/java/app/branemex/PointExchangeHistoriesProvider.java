package app.branemex;

import jp.soldario.userapp.data.repository.PointUseHistoryRepository;
import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class PointExchangeHistoriesProvider implements Factory {
    /**
     * The result of the factory passes through Preconditions.checkObject before the cast; the factory is a shared
     * singleton.
     */
    public static PointExchangeHistoriesUseCase provide(PointUseHistoryRepository pointUseHistoryRepository) {
        return (PointExchangeHistoriesUseCase) Preconditions.checkObject(PointExchangeHistoriesUseCaseFactory.INSTANCE.createUseCase(pointUseHistoryRepository));
    }
}
