package jp.soldario.userapp.domain.model.persist.api.basesystem

import i5.Json
import i5.JsonClass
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
     * Nested classes get their own generated adapter, named with an underscore:
     * PurgeRefreshTokenRequest_BodyJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey")
        val appKey: AppKey,
        @Json(name = "refreshToken")
        val refreshToken: RefreshToken
    )
}
