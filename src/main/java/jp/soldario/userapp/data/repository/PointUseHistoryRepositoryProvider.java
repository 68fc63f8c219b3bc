/*
 * Builds PointUseHistoryRepositoryImpl from the point-use-history API through one shared INSTANCE.
 */
package jp.soldario.userapp.data.repository;

public final class PointUseHistoryRepositoryProvider {

    public static final jp.soldario.userapp.data.repository.PointUseHistoryRepositoryProvider INSTANCE = new jp.soldario.userapp.data.repository.PointUseHistoryRepositoryProvider();

    public final jp.soldario.userapp.data.repository.PointUseHistoryRepository createPointUseHistoryRepository(app.remote.api.PointUseHistoryApi pointUseHistoriesApiRepository) {
        // Returns a new implementation on every call.
        return new PointUseHistoryRepositoryImpl(pointUseHistoriesApiRepository);
    }
}
