/*
 * Decides from a triple of car info and order result whether a reservation still counts as
 * reservable; the third element is unused. Before dispatch and pending dispatch always pass, while
 * dispatch failure, credit cancellation and unknown status never pass. After dispatch, only a
 * present order with reserve code RESERVE and the same order number as the car info can pass, and
 * its order status then decides.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Predicate as n_2

import jh.DispatchStatus
import jp.soldario.userapp.domain.model.OrderModel as Order
import order.ui.CarInfo

import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.model.datastore.local.config.OrderStatus

import jp.soldario.userapp.util.OrderResult

internal object ReserveStatusPredicate : n_2<Triple<*, *, *>> {
    fun isReservable(p: Triple<*, *, *>): Boolean {
        val car = p.first as CarInfo
        val order = p.second as OrderResult
        return when (car.dispatchStatus()) {
            DispatchStatus.BEFORE_DISPATCH -> true
            DispatchStatus.WILL_DISPATCH -> true
            DispatchStatus.AFTER_DISPATCH -> {
                // An absent order fails here, before unwrap is reached.
                if (!order.isPresent()) {
                    false
                } else {
                    val o = order.unwrap() as Order
                    when (o.reserveCode()) {
                        ReserveCode.RESERVE -> {
                            if (car.orderNo() == o.orderNo()) {
                                // INCOMPLETE passes, SEARCH_CAR_FAILED passes only while isRetried
                                // is false, and RESERVE, COMPLETE and CANCEL fail.
                                when (o.orderStatus()) {
                                    OrderStatus.RESERVE -> false
                                    OrderStatus.COMPLETE -> false
                                    OrderStatus.CANCEL -> false
                                    OrderStatus.SEARCH_CAR_FAILED -> !o.isRetried()
                                    OrderStatus.INCOMPLETE -> true
                                }
                            } else {
                                false
                            }
                        }
                        ReserveCode.NORMAL -> false
                        ReserveCode.UNDEFINED -> false
                    }
                }
            }
            DispatchStatus.DISPATCH_FAILURE -> false
            DispatchStatus.CANCEL_DISPATCH_CREDIT -> false
            DispatchStatus.UNKNOWN -> false
        }
    }

    override fun test(p: Triple<*, *, *>): Boolean = isReservable(p)
}
