/*
 * Request that nests the appKey and orderNo fields inside one wrapper object stored under the JSON
 * key "CancelSearchingOrder".
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.OrderNo

@JsonClass(generateAdapter = true)
data class CancelSearchingOrderRequest(
    @Json(name = "CancelSearchingOrder") val body: Body
) {

    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey") val appKey: AppKey,
        @Json(name = "orderNo") val orderNo: OrderNo,
    )

}
