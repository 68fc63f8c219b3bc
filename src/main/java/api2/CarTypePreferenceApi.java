package api2;

import jp.soldario.userapp.model.datastore.local.config.CarTypePreference;

public interface CarTypePreferenceApi {
    public Object saveCarTypePreference(CarTypePreference preference, kotlin.coroutines.Continuation continuation);

    /**
     * Fetches the stored car type preference.
     */
    public Object fetchCarTypePreference(kotlin.coroutines.Continuation continuation);
}
