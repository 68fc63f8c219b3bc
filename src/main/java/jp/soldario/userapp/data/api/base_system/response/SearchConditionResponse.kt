/*
 * Holds the optional company-code and car-type lists of a search condition. The JSON key carTypes
 * is read into carTypeCodes.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.car.CarTypeCode

@JsonClass(generateAdapter = true)
data class SearchConditionResponse(
  @Json(name = "companyCodes")
  val companyCodes: List<CompanyCode>?,
  @Json(name = "carTypes")
  val carTypeCodes: List<CarTypeCode>?
)
