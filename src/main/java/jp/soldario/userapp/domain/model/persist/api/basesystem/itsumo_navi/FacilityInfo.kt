/*
 * Pairs a facility name string with a nested FacilityType, read from the JSON keys name and type.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacilityInfo (
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: FacilityType)
