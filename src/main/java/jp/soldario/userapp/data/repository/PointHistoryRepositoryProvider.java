/*
 * Builds PointHistoryRepositoryImpl from the two point-history APIs through a single shared
 * INSTANCE.
 */
package jp.soldario.userapp.data.repository;

public final class PointHistoryRepositoryProvider {

    /**
     * The one shared instance; it holds no state, so it can be shared.
     */
    public static final jp.soldario.userapp.data.repository.PointHistoryRepositoryProvider INSTANCE = new jp.soldario.userapp.data.repository.PointHistoryRepositoryProvider();

    public final jp.soldario.userapp.data.repository.PointHistoryRepository createPointHistoryRepository(app.remote.api.PointAddHistoryApi pointAddHistoriesApiRepository, app.remote.api.PointAddHistoryDetailApi pointAddHistoryDetailsApiRepository) {
        // Returns a new implementation on every call.
        return new PointHistoryRepositoryImpl(pointAddHistoriesApiRepository, pointAddHistoryDetailsApiRepository);
    }
}
