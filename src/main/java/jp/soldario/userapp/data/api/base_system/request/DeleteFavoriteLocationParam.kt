/*
 * Holds an AppKey and a list of LocationId values, serialized under the JSON keys appKey and
 * locations by the matching generated Moshi adapter.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class DeleteFavoriteLocationParam(
    @Json(name = "appKey")
    val appKey: AppKey,
    @Json(name = "locations")
    val locations: List<LocationId>
)
