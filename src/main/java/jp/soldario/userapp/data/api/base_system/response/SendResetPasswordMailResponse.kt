/*
 * Carries the single, non-null resultCode of a send-reset-password-mail response.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.ResetPasswordResultCode

@JsonClass(generateAdapter = true)
data class SendResetPasswordMailResponse(
  @Json(name = "resultCode")
  val resultCode: ResetPasswordResultCode
)
