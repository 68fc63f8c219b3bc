/*
 * A latitude and longitude pair of doubles, each defaulting to 0.0.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.map

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearRoadLatLng(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
)
