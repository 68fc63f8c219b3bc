package app.branemex;

import jp.soldario.userapp.data.repository.PointUseHistoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PointExchangeHistoriesProvider implements Factory {
    /**
     * The result of the factory passes through Preconditions.checkNotNullFromProvides; the factory is a shared
     * singleton.
     */
    public static PointExchangeHistoriesUseCase provide(PointUseHistoryRepository pointUseHistoryRepository) {
        return Preconditions.checkNotNullFromProvides(PointExchangeHistoriesUseCaseFactory.INSTANCE.createUseCase(pointUseHistoryRepository));
    }
}
