/*
 * Implements the car type preference repository over two sources. Reads come only from the local
 * store, as a Flow. Saves pass the chosen car type, along with both the API and the local store,
 * to CarTypePreferenceStoreKt.storeCarType, which carries out the update.
 */
package app.repository.cartype;

import app.datasource.CarTypeRepository;

import api2.CarTypePreferenceApi;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class CarTypePreferenceRepositoryImpl implements CarTypePreferenceRepository {
    public final CarTypePreferenceApi apiRepository;
    public final CarTypeRepository dbRepository;

    public CarTypePreferenceRepositoryImpl(CarTypePreferenceApi carTypePreferenceApi, CarTypeRepository carTypePreferenceDbRepository) {
        Intrinsics.checkNotNullParameter(carTypePreferenceApi, "carTypePreferenceApiRepository");
        Intrinsics.checkNotNullParameter(carTypePreferenceDbRepository, "carTypePreferenceDbRepository");
        this.apiRepository = carTypePreferenceApi;
        this.dbRepository = carTypePreferenceDbRepository;
    }

    @Override
    public Flow getCarTypePreferences() {
        // Reads never touch the API; the caller gets whatever Flow the local store's
        // observeCarTypes returns.
        return this.dbRepository.observeCarTypes();
    }

    @Override
    public Object saveCarType(jp.soldario.userapp.domain.model.persist.CarType carType, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Under Kotlin's suspend convention, this returns either the finished result or the
        // suspension marker; in the second case the continuation is resumed when storing ends.
        return CarTypePreferenceStoreKt.storeCarType(this.apiRepository, this.dbRepository, carType, continuation);
    }
}
