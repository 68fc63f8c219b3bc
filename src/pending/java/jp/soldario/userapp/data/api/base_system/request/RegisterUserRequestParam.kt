package jp.soldario.userapp.data.api.base_system.request

import i5.c_2
import i5.d_2
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * The payload is wrapped under a "RegisterUser" key. appKey, passengerName and languageCode are
 * required; the other body fields may be null.
 */
@d_2(generateAdapter = true)
data class RegisterUserRequestParam(
  @c_2(name = "RegisterUser")
  val body: Body
){
  @d_2(generateAdapter = true)
  data class Body(
    val appKey: AppKey,
    val passengerName: String,
    val gender: Gender?,
    val birthday: String?,
    val email: String?,
    val password: String?,
    val languageCode: LanguageCode
  )
}
