package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param cancelOrder = CancelOrder (キャンセルリクエスト)
 */
@JsonClass(generateAdapter = true)
data class CancelOrderRequestParam(
  @Json(name = "CancelOrder") val cancelOrder: CancelOrderParam
)
