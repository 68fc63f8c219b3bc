package jp.soldario.userapp.domain.model.persist.api.soldario

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class SoldarioErrorResponse(
  @Json(name = "error_code")
  val errorCode: SoldarioErrorCode,
  @Json(name = "code_type")
  val codeType: SoldarioCodeType?
)
