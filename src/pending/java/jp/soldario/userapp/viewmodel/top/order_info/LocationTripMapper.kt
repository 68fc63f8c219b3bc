/*
 * Rx mapper that flattens a nested pair of place and dispatch type, plus an optional order, into
 * one triple. The order of values is place, dispatch type, order, so later steps can destructure
 * all three at once.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import dispatch.DispatchType

import entity.Order

import io.reactivex.rxjava3.functions.Function

import place.Place

import jp.soldario.userapp.util.Option

/**
 * 入れ子の Pair を Triple に展開<br>
 */
object LocationTripMapper :
    Function<Pair<Pair<Place, DispatchType>, Option<Order>>, Triple<Place, DispatchType, Option<Order>>> {
    override fun apply(it: Pair<Pair<Place, DispatchType>, Option<Order>>): Triple<Place, DispatchType, Option<Order>> = Triple(
        it.first.first,
        it.first.second,
        it.second
    )
}
