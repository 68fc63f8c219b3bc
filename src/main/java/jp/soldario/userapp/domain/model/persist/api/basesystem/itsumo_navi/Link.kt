package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One link of [RoutePath.link], in the order and under the JSON names LinkJsonAdapter reads.
 */
@JsonClass(generateAdapter = true)
data class Link(
    @Json(name = "roadType") val roadType: String,
    @Json(name = "tollFlag") val tollFlag: Boolean,
    @Json(name = "toll") val toll: Int,
    @Json(name = "distance") val distance: Int,
    @Json(name = "line") val line: Line,
    @Json(name = "guidance") val guidance: Guidance?,
    @Json(name = "linkID") val linkId: String,
    @Json(name = "facilityName") val facilityName: List<FacilityName>,
    @Json(name = "facilityInfo") val facilityInfo: List<FacilityInfo>,
    @Json(name = "regulation") val regulation: Regulation,
    @Json(name = "passagelink") val passageLink: Boolean
)
