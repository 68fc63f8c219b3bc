/*
 * Holds the registration profile fields that RegisterUserProfileParamJsonAdapter converts to and
 * from JSON. When decoding finds a key absent, that field gets its default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class RegisterUserProfileParam(
    var appKey: String = "",
    var passengerName: String = "",
    var gender: Gender? = null,
    var birthday: String? = null,
    var languageCode: LanguageCode = LanguageCode.JAPANESE)
