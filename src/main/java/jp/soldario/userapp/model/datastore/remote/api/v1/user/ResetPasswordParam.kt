/*
 * Holds the app key, email address and language code sent for a password reset; Moshi generates
 * its JSON adapter.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * When decoding finds a key absent, the field falls back to its default: empty strings, or
 * JAPANESE for languageCode.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordParam(
    var appKey: String = "",
    var email: String = "",
    var languageCode: LanguageCode = LanguageCode.JAPANESE)
