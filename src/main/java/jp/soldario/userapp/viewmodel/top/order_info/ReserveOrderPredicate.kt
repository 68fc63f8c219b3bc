/*
 * Passes a pair only when its first element is an OrderResult holding an order whose reserve code
 * is RESERVE.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.OrderModel as Order

import io.reactivex.rxjava3.functions.Predicate

import jp.soldario.userapp.domain.model.ReserveCode

import jp.soldario.userapp.util.OrderResult

internal object ReserveOrderPredicate : Predicate<Pair<*, *>> {

    /**
     * orNull turns an absent result into null, which the let block rejects; the second element is
     * never read.
     */
    override fun test(p: Pair<*, *>): Boolean =
        ((p.first as OrderResult).orNull() as Order?).let { it != null && it.reserveCode == ReserveCode.RESERVE }
}
