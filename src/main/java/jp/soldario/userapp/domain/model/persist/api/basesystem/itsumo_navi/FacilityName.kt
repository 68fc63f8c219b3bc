/*
 * Holds two required strings, type and name, read from JSON keys of the same names.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacilityName (
        @Json(name = "type") val type: String,
        @Json(name = "name") val name: String)
