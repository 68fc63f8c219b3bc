/*
 * Passes a pair only when its second element is a spot that is not NoSpot and that
 * bi.Spots.isValid accepts.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import bi.NoSpot
import bi.Spot

import io.reactivex.rxjava3.functions.Predicate as n_2

internal object ValidRoutePredicate : n_2<Pair<*, *>> {
    override fun test(p: Pair<*, *>): Boolean {
        val h = p.second as Spot
        return h !is NoSpot && bi.Spots.isValid(h)
    }
}
