/*
 * Passes a triple only when its first and third OrderResult values are both present; the middle
 * element is never cast or read.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Predicate

import jp.soldario.userapp.util.OrderResult

internal object BothPresentPredicate : Predicate<Triple<*, *, *>> {

    override fun test(p: Triple<*, *, *>): Boolean {
        val car = p.first as OrderResult
        val plan = p.third as OrderResult
        return car.isPresent() && plan.isPresent()
    }
}
