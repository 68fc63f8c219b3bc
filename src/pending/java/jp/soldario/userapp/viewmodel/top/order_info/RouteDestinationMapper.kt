/*
 * Turns a triple into a pair of the value from its second element's OrderResult and the spot in
 * its third element; the first element is ignored.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import bi.Spot

import io.reactivex.rxjava3.functions.Function as l_2

import jp.soldario.userapp.util.OrderResult

internal object RouteDestinationMapper : l_2<Triple<*, *, *>, Pair<*, *>> {
    fun toRouteAndDestination(p: Triple<*, *, *>): Pair<*, *> {
        val route = p.second as OrderResult
        val info = p.third as Spot
        return route.get() to info
    }

    override fun apply(p: Triple<*, *, *>): Pair<*, *> = toRouteAndDestination(p)
}
