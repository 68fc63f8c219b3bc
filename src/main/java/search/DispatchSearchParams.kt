package search

import com.google.android.gms.maps.model.LatLng

/**
 * What one nearby-driver search asks for: around which point, how far, how many cars, and which
 * companies and car types.
 */
data class DispatchSearchParams(
    val latLng: LatLng,
    val searchRadius: Int,
    val maxCars: Int,
    val companyCodes: List<String>,
    val carTypeNames: List<String>,
)
