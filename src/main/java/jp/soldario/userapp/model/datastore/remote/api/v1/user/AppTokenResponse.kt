/*
 * Token endpoint result; fields map to snake_case JSON keys and default to empty or zero when
 * absent.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppTokenResponse(
    @Json(name = "access_token") var accessToken: String = "",
    @Json(name = "token_type") var tokenType: String = "",
    @Json(name = "expires_in") var expiresIn: Int = 0
)
