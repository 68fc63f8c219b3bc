/*
 * Moshi adapter that maps an integer to the OrderPaymentType constant whose orderPayment equals
 * it, and writes orderPayment back.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

class OrderPaymentTypeJsonAdapter {
    @FromJson
    fun fromJson(type: Int): OrderPaymentType {
        return run {
            val codeObjects =
                OrderPaymentType.values().filter { it.orderPayment == type }
            // Unmatched integers default to EITHER. If orderPayment values repeat, the first
            // declared constant wins.
            if (codeObjects.isNotEmpty()) codeObjects[0] else OrderPaymentType.EITHER
        }
    }

    @ToJson
    fun toJson(order: OrderPaymentType): Int {
        return order.orderPayment
    }
}
