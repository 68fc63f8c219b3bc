/*
 * Supplies the PointPrizeRepository for dependency injection by delegating to
 * PointPrizeRepositoryProvider with the three prize APIs. Dagger's checkNotNullFromProvides throws
 * a NullPointerException if the result is null.
 */
package jp.soldario.userapp.data.repository;

public abstract class PointPrizeRepositoryModule implements dagger.internal.Factory {

    /**
     * The three APIs are passed in the same order the provider and implementation expect, and each
     * call builds a new repository.
     */
    public static jp.soldario.userapp.data.repository.PointPrizeRepository providePointPrizeRepository(app.remote.api.PointPrizeApi pointPrizesApiRepository, app.remote.api.PointPrizeDetailApi pointPrizeDetailApiRepository, app.remote.api.PointPrizeExchangeApi updatePointPrizesApiRepository) {
        // Fails if the provider returns null.
        return (jp.soldario.userapp.data.repository.PointPrizeRepository) dagger.internal.Preconditions.checkNotNullFromProvides(PointPrizeRepositoryProvider.INSTANCE.createPointPrizeRepository(pointPrizesApiRepository, pointPrizeDetailApiRepository, updatePointPrizesApiRepository));
    }
}
