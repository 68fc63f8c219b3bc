package jp.soldario.userapp.data.api.base_system.response

import i5.Json
import i5.JsonClass
import jp.soldario.userapp.domain.model.ResetPasswordResultCode

/**
 * resultCode is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class SendResetPasswordMailResponse(
  @Json(name = "resultCode")
  val resultCode: ResetPasswordResultCode
)
