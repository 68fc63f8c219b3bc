/*
 * Holds a name paired with its language code, read from the "name" and "language" JSON keys.
 * toString returns only the name text.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import app.booking.LanguageProvider

@JsonClass(generateAdapter = true)
data class Name(
    @Json(name = "name")
    val name: String,
    @Json(name = "language")
    override val languageCode: LanguageCode
) : LanguageProvider {
    override fun toString(): String = name
}
