/*
 * Moshi adapter that maps an integer to OrderStatus through getOrderStatus and writes its number
 * back. Unmatched numbers are handled inside getOrderStatus.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.model.datastore.local.config.OrderStatus

class OrderStatusJsonAdapter {
    @FromJson
    fun fromJson(number: Int): OrderStatus {
        return OrderStatus.getOrderStatus(number)
    }

    @ToJson
    fun toJson(orderStatus: OrderStatus): Int {
        return orderStatus.number
    }
}
