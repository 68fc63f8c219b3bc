/*
 * Holds one JSON object of three required values: time as a Double, and linkOffset and linkLength
 * as Int.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailedTime (
        @Json(name = "time") val time: Double,
        @Json(name = "linkOffset") val linkOffset: Int,
        @Json(name = "linkLength") val linkLength: Int)
