/*
 * Rx mapping function that returns the departure place held in a pair's first slot and ignores the
 * second.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DeparturePlace

object PairDepartureSelector : Function<Pair<DeparturePlace, *>, DeparturePlace> {
    override fun apply(it: Pair<DeparturePlace, *>): DeparturePlace = it.first
}
