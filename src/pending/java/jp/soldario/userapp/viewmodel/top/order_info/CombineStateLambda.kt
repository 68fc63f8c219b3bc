/*
 * Packs an OrderSummary and an OrderDetail into a Pair, in argument order, without changing
 * either.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import orderdetail.OrderDetail
import orderdetail.OrderSummary

internal class CombineStateLambda {
    suspend operator fun invoke(summary: OrderSummary, detail: OrderDetail): Pair<OrderSummary, OrderDetail> {
        return summary to detail
    }
}
