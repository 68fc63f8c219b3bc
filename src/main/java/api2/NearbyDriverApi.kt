/*
 * Fetches empty cars around a point within a search radius and a car count, filtered by company
 * codes and car type names.
 */
package api2

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.base_system.response.GetEmptyCarsResponse

interface NearbyDriverApi {
    suspend fun fetchNearbyDrivers(
        latLng: LatLng,
        searchRadius: Int,
        maxCars: Int,
        companyCodes: List<String>,
        carTypeNames: List<String>,
    ): GetEmptyCarsResponse
}
