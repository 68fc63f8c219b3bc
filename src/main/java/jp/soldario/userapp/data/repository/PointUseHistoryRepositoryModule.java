/*
 * Supplies the PointUseHistoryRepository for injection through PointUseHistoryRepositoryProvider.
 * Dagger's checkNotNullFromProvides throws if the result is null.
 */
package jp.soldario.userapp.data.repository;

public abstract class PointUseHistoryRepositoryModule implements dagger.internal.Factory {

    /**
     * Passes the single API straight through, and each call builds a new repository.
     */
    public static jp.soldario.userapp.data.repository.PointUseHistoryRepository providePointUseHistoryRepository(app.remote.api.PointUseHistoryApi pointUseHistoriesApiRepository) {
        // Fails if the provider returns null.
        return (jp.soldario.userapp.data.repository.PointUseHistoryRepository) dagger.internal.Preconditions.checkNotNullFromProvides(PointUseHistoryRepositoryProvider.INSTANCE.createPointUseHistoryRepository(pointUseHistoriesApiRepository));
    }
}
