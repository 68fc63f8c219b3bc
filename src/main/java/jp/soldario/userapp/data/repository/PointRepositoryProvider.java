/*
 * Builds PointRepositoryImpl from the point-status API through one shared INSTANCE.
 */
package jp.soldario.userapp.data.repository;

public final class PointRepositoryProvider {

    public static final jp.soldario.userapp.data.repository.PointRepositoryProvider INSTANCE = new jp.soldario.userapp.data.repository.PointRepositoryProvider();

    public final jp.soldario.userapp.data.repository.PointRepository createPointRepository(app.remote.api.PointStatusApi pointStatusApiRepository) {
        // Returns a new implementation on every call.
        return new PointRepositoryImpl(pointStatusApiRepository);
    }
}
