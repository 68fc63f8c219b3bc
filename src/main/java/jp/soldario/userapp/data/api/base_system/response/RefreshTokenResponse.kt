/*
 * Maps four snake_case JSON token keys onto mutable, non-null camelCase properties, with expiresIn
 * as an Int.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    @Json(name = "access_token")
	var accessToken: String,
    @Json(name = "token_type")
	var tokenType: String,
    @Json(name = "expires_in")
	var expiresIn: Int,
    @Json(name = "refresh_token")
	var refreshToken: String
)
