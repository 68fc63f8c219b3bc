/*
 * Models one translation of a message: a LanguageCode paired with its text, both non-null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class GetMessageListText(
    val languageCode: LanguageCode,
    val messageText: String
)
