/*
 * Models the two OAuth token response shapes. Each subclass gets a Moshi-generated adapter that
 * maps the snake_case JSON keys onto typed fields. That adapter needs an adapter for every field
 * type, such as the Adapter objects in Seconds, TokenType and RefreshToken.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.oauth

import app.model.value.RawStringValue as AccessToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class OAuthResponse {

    @JsonClass(generateAdapter = true)
    data class Default(
        @Json(name = "access_token") val accessToken: AccessToken,
        @Json(name = "token_type") val tokenType: TokenType,
        @Json(name = "expires_in") val expiresIn: Seconds
    ) : OAuthResponse()

    /**
     * This is Default plus refresh_token. Because that field is non-null, the generated adapter
     * throws if the key is missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class WithRefreshToken(
        @Json(name = "access_token") val accessToken: AccessToken,
        @Json(name = "token_type") val tokenType: TokenType,
        @Json(name = "expires_in") val expiresIn: Seconds,
        @Json(name = "refresh_token") val refreshToken: RefreshToken
    ) : OAuthResponse()

}
