package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The single field is required; an absent or null decrypt_key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class DecryptKeyResponse(
        @Json(name = "decrypt_key") val decryptKey: String)
