/*
 * Describes the user-registration request: one "RegisterUser" key wraps a body in which appKey,
 * passengerName and languageCode are required and gender, birthday, email and password may be
 * null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class RegisterUserRequestParam(
  @Json(name = "RegisterUser")
  val body: Body
){
  @JsonClass(generateAdapter = true)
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
