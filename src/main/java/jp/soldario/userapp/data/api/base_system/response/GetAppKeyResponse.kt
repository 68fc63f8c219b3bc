package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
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
