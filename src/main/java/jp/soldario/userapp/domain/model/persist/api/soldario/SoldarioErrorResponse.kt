/*
 * Error response body in which error_code must be present, while code_type may be absent or null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoldarioErrorResponse(
  @Json(name = "error_code")
  val errorCode: SoldarioErrorCode,
  @Json(name = "code_type")
  val codeType: SoldarioCodeType?
)
