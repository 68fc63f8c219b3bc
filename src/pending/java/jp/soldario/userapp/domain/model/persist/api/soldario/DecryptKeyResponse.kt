package jp.soldario.userapp.domain.model.persist.api.soldario

import moshi.Json
import moshi.JsonClass

/**
 * The single field is required; an absent or null decrypt_key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class DecryptKeyResponse(
        @Json(name = "decrypt_key") val decryptKey: String)
