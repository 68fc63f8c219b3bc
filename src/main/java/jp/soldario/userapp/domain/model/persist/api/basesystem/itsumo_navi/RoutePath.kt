/*
 * Holds one route result read from JSON: toll, distance and time figures, lists of Link and
 * DetailedTime entries, two flags, and optional timestamp and toll-status strings, each bound to
 * its same-named JSON key.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutePath(
    @Json(name = "toll") val toll: Int,
    @Json(name = "invalidFee") val invalidFee: Boolean,
    @Json(name = "distance") val distance: Int,
    @Json(name = "time") val time: Int?,
    @Json(name = "link") val link: List<Link>,
    @Json(name = "detailedTime") val detailedTime: List<DetailedTime>,
    @Json(name = "passage") val passage: Boolean,
    @Json(name = "vicsTimeStamp") val vicsTimeStamp: String?,
    @Json(name = "tollStatus") val tollStatus: String?
);
