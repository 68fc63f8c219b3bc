/*
 * Request whose JSON form nests the body under a single SetUserPreference key. The secondary
 * constructor builds that Body from appKey, key and a nullable value, so callers need not create
 * it.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ユーザー個別プリファレンスの設定要求
 * @property body メッセージ本体
 */
@JsonClass(generateAdapter = true)
data class SetUserPreferenceRequest(
        @Json(name = "SetUserPreference")
        val body: Body
) {
    constructor(
            appKey: AppKey,
            key: String,
            value: String?):
            this(Body(appKey, key, value))

    @JsonClass(generateAdapter = true)
    data class Body(
            @Json(name = "appKey")
            val appKey: AppKey,
            @Json(name = "key")
            val key: String,
            @Json(name = "value")
            val value: String?
    )
}
