package jp.soldario.userapp.data.repository;

/**
 * DI module that delegates to the singleton factory.
 */
public abstract class PointUseHistoryRepositoryModule implements k7.a_2 {

    /**
     * The result is checked for null before injection.
     */
    public static jp.soldario.userapp.data.repository.PointUseHistoryRepository providePointUseHistoryRepository(app.remote.api.PointUseHistoryApi pointUseHistoriesApiRepository) {
        // Fails if the provider returns null.
        return w5.c_2.c(PointUseHistoryRepositoryProvider.INSTANCE.createPointUseHistoryRepository(pointUseHistoriesApiRepository));
    }
}
