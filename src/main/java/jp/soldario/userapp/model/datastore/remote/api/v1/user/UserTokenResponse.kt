/*
 * Holds the token payload of a user token reply: access token, refresh token and expiry,
 * defaulting to empty strings and zero.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTokenResponse (
        @Json(name = "access_token")
        var accessToken: String = "",
        @Json(name = "refresh_token")
        var refreshToken: String = "",
        @Json(name = "expires_in")
        var expiresIn: Long = 0
)
