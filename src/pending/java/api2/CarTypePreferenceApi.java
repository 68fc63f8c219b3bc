package api2;

import jp.soldario.userapp.model.datastore.local.config.CarTypePreference;

public interface CarTypePreferenceApi {
    public Object saveCarTypePreference(CarTypePreference preference, lc.a_2 continuation);

    /**
     * Fetches the stored car type preference.
     */
    public Object fetchCarTypePreference(lc.a_2 continuation);
}
