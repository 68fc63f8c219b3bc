package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param companyCode 配車会社さんコード
 * @param radioNo タクシー無線番号
 */
@JsonClass(generateAdapter = true)
data class CarParam(@Json(name = "companyCode") val companyCode: String,
    @Json(name = "radioNo") val radioNo: String)
