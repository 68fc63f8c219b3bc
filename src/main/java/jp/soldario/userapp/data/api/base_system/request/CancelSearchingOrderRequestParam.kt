/*
 * Request body that nests an app key and an order number under the JSON key CancelSearchingOrder;
 * Moshi code generation is requested for both the outer class and Body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class CancelSearchingOrderRequestParam(
  @Json(name = "CancelSearchingOrder") val body: Body
) {
  @JsonClass(generateAdapter = true)
  data class Body(
    @Json(name = "appKey") val appKey: AppKey,
    /**
     * 注文番号
     */
    @Json(name = "orderNo") val orderNo: OrderNo
  )
}
