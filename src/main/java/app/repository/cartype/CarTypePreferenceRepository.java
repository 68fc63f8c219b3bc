package app.repository.cartype;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of the stored car type preferences, returned as a stream.
 */
public interface CarTypePreferenceRepository {
    Flow<jp.soldario.userapp.domain.model.persist.CarType> getCarTypePreferences();

    /** Stores the car type chosen on the car type setting screen (the setting screen's one writer). */
    Object saveCarType(jp.soldario.userapp.domain.model.persist.CarType carType, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
