/*
 * Describes the order history request sent as JSON: a wrapper whose single key, GetOrderHistory,
 * holds a Body of filters and paging values. The Json annotations fix the wire names, so the
 * Kotlin property offset travels as pagingIndex. The JsonClass annotations let Moshi pick up the
 * adapter classes named after these types.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.model.datastore.local.config.OrderStatus

@JsonClass(generateAdapter = true)
data class GetOrderHistoryRequestParams (
    @Json(name = "GetOrderHistory") val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body (
        @Json(name = "appKey") val appKey: AppKey,
        @Json(name = "orderNo") val orderNo: OrderNo?,
        @Json(name = "carStatusList") val carStatusList: List<CarStatus>?,
        @Json(name = "orderStatusList") val orderStatusList: List<OrderStatus>?,
        @Json(name = "reserveCode") val reserveCode: ReserveCode?,
        @Json(name = "fixFareCode") val fixFareCode: Int?,
        @Json(name = "unfinishedOrderOnly") val unfinishedOrderOnly: Boolean,
        @Json(name = "pagingIndex") val offset: Int?,
        @Json(name = "maxCount") val maxCount: Int?,
        @Json(name = "excludeSearchingCancel") val excludeSearchingCancel: Boolean?
    ) {
        /**
         * Sets up a paged query filtered only by order status: orderNo, carStatusList, reserveCode
         * and fixFareCode become null, unfinishedOrderOnly becomes false and
         * excludeSearchingCancel becomes true. Here offset and maxCount are non-null Ints, though
         * the primary constructor allows null.
         */
        constructor(
            appKey: AppKey,
            orderStatusList: List<OrderStatus>?,
            offset: Int,
            maxCount: Int,
        ): this(
            appKey = appKey,
            orderNo = null,
            carStatusList = null,
            orderStatusList = orderStatusList,
            reserveCode = null,
            fixFareCode = null,
            unfinishedOrderOnly = false,
            offset = offset,
            maxCount = maxCount,
            excludeSearchingCancel = true,
        )
    }
}
