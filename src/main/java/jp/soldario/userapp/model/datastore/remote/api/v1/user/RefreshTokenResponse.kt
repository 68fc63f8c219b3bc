/*
 * Holds the token endpoint's result. The fields default to empty strings and 0, and they keep
 * those values when a key is absent.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshTokenResponse {
    @Json(name = "access_token") var accessToken:String = ""
    @Json(name = "expires_in") var expiresIn:Long = 0L
    @Json(name = "refresh_token") var refreshToken:String = ""
}
