/*
 * Passes only those OrderResult values whose isPresent check returns true.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Predicate
import jp.soldario.userapp.util.OrderResult

internal object OrderResultSuccessFilter : Predicate<OrderResult> {

    override fun test(t: OrderResult): Boolean = t.isPresent()
}
