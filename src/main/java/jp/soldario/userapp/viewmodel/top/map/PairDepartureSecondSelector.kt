/*
 * Rx mapping function that takes the departure place from a pair's second slot, whatever the first
 * slot holds.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DeparturePlace

object PairDepartureSecondSelector :
    Function<Pair<*, DeparturePlace>, DeparturePlace> {
    override fun apply(it: Pair<*, DeparturePlace>): DeparturePlace = it.second
}
