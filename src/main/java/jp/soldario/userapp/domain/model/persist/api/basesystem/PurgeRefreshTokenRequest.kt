/*
 * Request model whose JSON wraps the Body under one key, e.g.
 * {"PurgeRefreshToken":{"appKey":…,"refreshToken":…}}.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken

/**
 * リフレッシュトークンの破棄 のリクエスト情報
 */
@JsonClass(generateAdapter = true)
data class PurgeRefreshTokenRequest(
    @Json(name = "PurgeRefreshToken")
    val body: Body
) {
    /**
     * Inner object carrying the app key and the refresh token, neither of them nullable.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey")
        val appKey: AppKey,
        @Json(name = "refreshToken")
        val refreshToken: RefreshToken
    )
}
