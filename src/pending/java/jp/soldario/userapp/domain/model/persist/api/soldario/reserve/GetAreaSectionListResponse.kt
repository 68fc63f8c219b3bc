package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import i5.Json
import i5.JsonClass

/**
 * Response wrapping the area list; the list key is required.
 */
@JsonClass(generateAdapter = true)
data class GetAreaSectionListResponse(
  @Json(name = "area_section_list") val areaSectionList: List<AreaSection>
)
