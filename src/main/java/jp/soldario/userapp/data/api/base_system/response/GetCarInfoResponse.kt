/*
 * Wraps the list of cars returned in a car-info JSON response.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCarInfoResponse(
    @Json(name = "cars")
    val cars: List<Car>
)
