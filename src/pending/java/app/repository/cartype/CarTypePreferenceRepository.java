package app.repository.cartype;

import Kc.b_2;

/**
 * Source of the stored car type preferences, returned as a stream.
 */
public interface CarTypePreferenceRepository {
    b_2 getCarTypePreferences();
}
