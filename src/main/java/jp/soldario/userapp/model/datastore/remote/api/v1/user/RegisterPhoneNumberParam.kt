/*
 * Holds an app key, phone country code, phone number and language for Moshi. Because every field
 * has a default, RegisterPhoneNumberParam() gives blank strings and LanguageCode.JAPANESE.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class RegisterPhoneNumberParam(
    var appKey:String = "",
    var phoneCountryCode:String = "",
    var phoneNumber:String = "",
    var languageCode: LanguageCode = LanguageCode.JAPANESE
)
