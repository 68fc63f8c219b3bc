/*
 * Holds the app key, phone country code, phone number and language for a phone-number update, with
 * empty strings and JAPANESE as defaults.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class UpdatePhoneNumberParam(
    var appKey: String = "",
    var phoneCountryCode: String = "",
    var phoneNumber: String = "",
    var languageCode: LanguageCode = LanguageCode.JAPANESE
)
