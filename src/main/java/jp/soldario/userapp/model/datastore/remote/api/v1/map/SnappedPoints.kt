/*
 * One snapped result: an optional location, a place id, and an optional widthCode.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.map

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnappedPoints(
    var location: NearRoadLatLng? = null,
    var placeId: String = "",
    var widthCode: Int? = null
)
