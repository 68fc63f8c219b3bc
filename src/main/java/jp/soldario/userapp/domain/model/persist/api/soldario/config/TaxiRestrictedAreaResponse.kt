/*
 * Describes the JSON for TaxiRestrictedAreaResponse: a list of named areas, each with an outer
 * polygon of number lists, optional holes, periods and restricted days, plus holiday strings, an
 * update time and a locale. Every property defaults to null, so absent keys decode without error.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiRestrictedAreaResponse(
  @Json(name = "taxiRestrictedArea")
  val taxiRestrictedArea: List<TaxiRestrictedArea>? = null,
  @Json(name = "holiday")
  val holiday: List<String>? = null,
  @Json(name = "updated_at")
  val updated_at: String? = null,
  @Json(name = "locale")
  val locale: String? = null
) {
  @JsonClass(generateAdapter = true)
  data class TaxiRestrictedArea(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "polygon")
    val polygon: List<List<Double>>? = null,
    @Json(name = "holes")
    val holes: List<List<List<Double>>>? = null,
    @Json(name = "period")
    val period: List<Period>? = null,
    @Json(name = "restricted_day")
    val restrictedDay: List<String>? = null
  )

  @JsonClass(generateAdapter = true)
  data class Period(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "period")
    val period: List<String>? = null
  )
}
