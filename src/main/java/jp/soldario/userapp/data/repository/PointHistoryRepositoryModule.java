/*
 * Supplies the PointHistoryRepository for dependency injection by delegating construction to
 * PointHistoryRepositoryProvider. Dagger's checkNotNullFromProvides then throws a
 * NullPointerException if that result is null.
 */
package jp.soldario.userapp.data.repository;

public abstract class PointHistoryRepositoryModule implements dagger.internal.Factory {

    /**
     * Both point-history APIs are passed straight through, and each call builds a new repository.
     */
    public static jp.soldario.userapp.data.repository.PointHistoryRepository providePointHistoryRepository(app.remote.api.PointAddHistoryApi pointAddHistoriesApiRepository, app.remote.api.PointAddHistoryDetailApi pointAddHistoryDetailsApiRepository) {
        // Fails if the provider returns null.
        return (jp.soldario.userapp.data.repository.PointHistoryRepository) dagger.internal.Preconditions.checkNotNullFromProvides(PointHistoryRepositoryProvider.INSTANCE.createPointHistoryRepository(pointAddHistoriesApiRepository, pointAddHistoryDetailsApiRepository));
    }
}
