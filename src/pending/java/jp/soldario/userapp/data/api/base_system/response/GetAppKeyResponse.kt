package jp.soldario.userapp.data.api.base_system.response

import i5.Json
import i5.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

// ************************************************************
//
// アプリキー取得APIのレスポンスJSON変換用
//
// ************************************************************

@JsonClass(generateAdapter = true)
data class GetAppKeyResponse(
    @Json(name = "appKey")
    val appKey: AppKey
)
