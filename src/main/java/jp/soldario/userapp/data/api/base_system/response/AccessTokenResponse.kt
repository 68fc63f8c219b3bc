/*
 * Holds an access token, its type and its expiry, read from snake_case JSON keys through a
 * generated Moshi adapter.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessTokenResponse (
    @Json(name = "access_token") var accessToken: String,
    @Json(name = "token_type") var tokenType: String,
    @Json(name = "expires_in") var expiresIn: Int,
)
