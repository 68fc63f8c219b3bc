/*
 * Response body holding the list of area sections under the area_section_list key.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAreaSectionListResponse(
  @Json(name = "area_section_list") val areaSectionList: List<AreaSection>
)
