/*
 * Links a wrapping-car content id to an order number and version; Moshi generates the adapter,
 * reading each property under its @Json key.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.WrappingCarContentId

@JsonClass(generateAdapter = true)
internal data class WrappingCarOrderInfo(

    @Json(name = "contentsId")
    val contentsId: WrappingCarContentId,

    @Json(name = "orderNo")
    val orderNo: OrderNo,

    @Json(name = "version")
    val version: Int,
)
