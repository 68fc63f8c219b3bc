/*
 * Holds the single required "locationId" of a response, read through the adapter Moshi supplies
 * for LocationId.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.LocationId

@JsonClass(generateAdapter = true)
data class AddFavoriteLocationResponse(
    @Json(name = "locationId")
    val locationId: LocationId
)
