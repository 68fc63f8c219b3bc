/*
 * Lets a place, dispatch type and order triple through only when it is a reservation dispatch with
 * an order whose reserve code is RESERVE.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import dispatch.DispatchType

import entity.Order

import io.reactivex.rxjava3.functions.Predicate

import jp.soldario.userapp.domain.model.ReserveCode

import place.Place

import jp.soldario.userapp.util.Option

/**
 * The triple's parts are place, dispatch type and order option, in the same order that
 * LocationTripMapper gives them.
 */
object ReserveCodeFilter : Predicate<Triple<Place, DispatchType, Option<Order>>> {
    /**
     * 配車種別が「予約」かつ予約コードが RESERVE の注文がある場合のみ通す<br>
     */
    override fun test(it: Triple<Place, DispatchType, Option<Order>>): kotlin.Boolean = when {
        // A missing order is rejected even for a reservation dispatch.
        it.second == DispatchType.RESERVATION -> when(val order = it.third.orNull()) {
            null -> false
            else -> order.reserveCode == ReserveCode.RESERVE
        }
        else -> false
    }
}
