/*
 * Wraps one required location, which CarPointJsonAdapter reads and writes under the key location.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarPoint(
    @Json(name = "location")
    val location: Location
)
