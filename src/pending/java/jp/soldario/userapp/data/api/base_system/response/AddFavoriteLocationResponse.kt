package jp.soldario.userapp.data.api.base_system.response

import json.Json
import json.JsonClass

import jp.soldario.userapp.domain.model.LocationId

/**
 * The only field is required, and its adapter comes from the Moshi instance for LocationId.
 */
@JsonClass(generateAdapter = true)
data class AddFavoriteLocationResponse(
    @Json(name = "locationId")
    val locationId: LocationId
)
