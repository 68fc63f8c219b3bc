/*
 * Holds the car-info request: an app key, a car list and a language code, all non-null and each
 * serialized under its own JSON name.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter  = true)
data class GetCarInfoParam(
    @Json(name = "appKey") val appKey : String,
    @Json(name = "cars") val cars: List<Car>,
    @Json(name = "languageCode") val languageCode : String
)
