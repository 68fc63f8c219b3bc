package jp.soldario.userapp.data.api.base_system.request

import i5.c_2
import i5.d_2
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * Serialized as {"SendResetPasswordMail": {...}}; every body field is non-null, so all three are
 * required.
 */
@d_2(generateAdapter = true)
data class SendResetPasswordMailRequestParam(
  @c_2(name = "SendResetPasswordMail")
  val body: Body
) {
  @d_2(generateAdapter = true)
  data class Body(
      val appKey: AppKey,
      val email: String,
      val languageCode: LanguageCode
  )
}
