/*
 * Holds the auth token and its secret, both required, from JSON fields auth_token and
 * auth_token_secret.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTokenResponse(
        @Json(name = "auth_token") val authToken: String,
        @Json(name = "auth_token_secret") val authTokenSecret: String)
