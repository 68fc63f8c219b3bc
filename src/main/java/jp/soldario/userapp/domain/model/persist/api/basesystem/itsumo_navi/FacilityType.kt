/*
 * Five required Boolean flags, ic, jct, tollgate, sapa and smartic, each mapped to a JSON key of
 * the same name.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacilityType (
        @Json(name = "ic") val ic: Boolean,
        @Json(name = "jct") val jct: Boolean,
        @Json(name = "tollgate") val tollgate: Boolean,
        @Json(name = "sapa") val sapa: Boolean,
        @Json(name = "smartic") val smartic: Boolean)
