/*
 * Combines four OrderResult values into a triple of the first three in order; the fourth argument
 * is discarded and never appears in the result.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function4

import jp.soldario.userapp.util.OrderResult

internal object QuadCombiner :
    Function4<OrderResult, OrderResult, OrderResult, OrderResult, Triple<OrderResult, OrderResult, OrderResult>> {

    override fun apply(
        t1: OrderResult,
        t2: OrderResult,
        t3: OrderResult,
        t4: OrderResult
    ): Triple<OrderResult, OrderResult, OrderResult> = Triple(t1, t2, t3)
}
