/*
 * Pairs a description text with the LanguageCode from JSON field language, exposed through
 * LanguageProvider.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import app.booking.LanguageProvider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.model.datastore.local.config.LanguageCode

@JsonClass(generateAdapter = true)
data class Description(
        @Json(name = "description") val description: String,
        @Json(name = "language") override val languageCode: LanguageCode) :
        LanguageProvider {
    /**
     * Returns only the text, so string templates show the description without its language.
     */
    override fun toString(): String {
        return description
    }
}
