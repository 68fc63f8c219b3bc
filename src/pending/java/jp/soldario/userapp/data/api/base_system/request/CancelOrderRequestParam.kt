package jp.soldario.userapp.data.api.base_system.request

import jsonbinding.Json
import jsonbinding.JsonClass

/**
 * @param cancelOrder = CancelOrder (キャンセルリクエスト)
 */
@JsonClass(generateAdapter = true)
data class CancelOrderRequestParam(
  @Json(name = "CancelOrder") val cancelOrder: CancelOrderParam
)
