package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AppKey取得リクエストのパラメータ
 */
@JsonClass(generateAdapter = true)
data class GetAppKeyRequestParam(
    @Json(name = "GetAppKey")
    val body: Body
) {

    /**
     * ボディ
     *
     * @property osType OSの種類
     * @property osVersion OSのバージョン
     * @property appType アプリ種類
     * @property appVersion アプリのバージョン
     * @property deviceName デバイスの名前
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        var osType: Int,
        var osVersion: String,
        var appType: String,
        var appVersion: String,
        var deviceName: String
    )
}
