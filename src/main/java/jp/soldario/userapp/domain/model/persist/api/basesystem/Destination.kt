/*
 * Holds one destination entry: an index, the address text, a required point and a landmark flag,
 * with defaults that fill in any key the JSON omits.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Destination(
    @Json(name = "index") val index: Int = 0,
    @Json(name = "destinationAddress") val destinationAddress: String = "",
    @Json(name = "destinationPoint") val destinationPoint: Point,
    @Json(name = "isLandmark") val isLandmark: Int = 1
)
