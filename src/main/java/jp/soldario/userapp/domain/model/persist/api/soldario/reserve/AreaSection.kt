package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Area entry; address alone may be null or absent, the other fields are required.
 */
@JsonClass(generateAdapter = true)
data class AreaSection(
  @Json(name = "area_section_id") val areaSectionId: Int,
  @Json(name = "prefecture") val prefecture: String,
  @Json(name = "city") val city: String,
  @Json(name = "address") val address: String?
)
