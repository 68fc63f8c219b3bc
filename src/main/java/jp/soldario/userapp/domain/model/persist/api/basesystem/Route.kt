/*
 * One segment of a route: its road type, toll flag, route and point names, and the list of
 * Location coordinates, none of them nullable.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Route(
    @Json(name = "roadType") val roadType: String,
    @Json(name = "tollFlag") val tollFlag: Boolean,
    @Json(name = "routeName") val routeName: String,
    @Json(name = "pointName") val pointName: String,
    @Json(name = "coordinates") val coordinates: List<Location>
)
