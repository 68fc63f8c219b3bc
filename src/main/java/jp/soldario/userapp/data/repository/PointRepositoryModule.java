/*
 * Supplies the PointRepository for injection through PointRepositoryProvider. Dagger's
 * checkNotNullFromProvides throws if that provider returns null.
 */
package jp.soldario.userapp.data.repository;

public abstract class PointRepositoryModule implements dagger.internal.Factory {

    /**
     * Each call builds a new repository.
     */
    public static jp.soldario.userapp.data.repository.PointRepository providePointRepository(app.remote.api.PointStatusApi pointStatusApiRepository) {
        // Fails if the provider returns null.
        return (jp.soldario.userapp.data.repository.PointRepository) dagger.internal.Preconditions.checkNotNullFromProvides(PointRepositoryProvider.INSTANCE.createPointRepository(pointStatusApiRepository));
    }
}
