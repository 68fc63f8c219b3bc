package jp.soldario.userapp.data.api.base_system.response

import json.Json
import json.JsonClass

/**
 * The code is nullable, so a response may omit it or send null.
 */
@JsonClass(generateAdapter = true)
data class AuthorizeCreditCardResponse(
    @Json(name = "zenmedexResponseCode")
    val zenmedexResponseCode: String?
)
