/*
 * Builds PointPrizeRepositoryImpl from the prize list, detail and exchange APIs through one shared
 * INSTANCE.
 */
package jp.soldario.userapp.data.repository;

public final class PointPrizeRepositoryProvider {

    /**
     * The one shared, stateless instance that the module calls.
     */
    public static final jp.soldario.userapp.data.repository.PointPrizeRepositoryProvider INSTANCE = new jp.soldario.userapp.data.repository.PointPrizeRepositoryProvider();

    public final jp.soldario.userapp.data.repository.PointPrizeRepository createPointPrizeRepository(app.remote.api.PointPrizeApi pointPrizesApiRepository, app.remote.api.PointPrizeDetailApi pointPrizeDetailApiRepository, app.remote.api.PointPrizeExchangeApi updatePointPrizesApiRepository) {
        // Returns a new implementation on every call, with the arguments in unchanged order.
        return new PointPrizeRepositoryImpl(pointPrizesApiRepository, pointPrizeDetailApiRepository, updatePointPrizesApiRepository);
    }
}
