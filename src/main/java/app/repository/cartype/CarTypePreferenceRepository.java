package app.repository.cartype;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of the stored car type preferences, returned as a stream.
 */
public interface CarTypePreferenceRepository {
    Flow<jp.soldario.userapp.domain.model.persist.CarType> getCarTypePreferences();
}
