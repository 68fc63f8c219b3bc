/*
 * Holds the snapped points list from the nearest-road reply; the list is empty when the key is
 * absent.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.map

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearestRoadResponse(
    @Json(name = "snappedPoints")
    var snappedPoints: List<SnappedPoints>  = emptyList()
)
