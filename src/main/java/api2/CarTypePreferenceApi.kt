/*
 * Saves the user's car type preference and reads it back, both suspending.
 */
package api2

import jp.soldario.userapp.model.datastore.local.config.CarTypePreference

interface CarTypePreferenceApi {
    suspend fun saveCarTypePreference(preference: CarTypePreference)

    suspend fun fetchCarTypePreference(): CarTypePreference
}
