/*
 * Describes the password-reset-mail request: a "SendResetPasswordMail" key wraps a body whose
 * appKey, email and languageCode are all non-nullable, so all three are required.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class SendResetPasswordMailRequestParam(
  @Json(name = "SendResetPasswordMail")
  val body: Body
) {
  @JsonClass(generateAdapter = true)
  data class Body(
      val appKey: AppKey,
      val email: String,
      val languageCode: LanguageCode
  )
}
