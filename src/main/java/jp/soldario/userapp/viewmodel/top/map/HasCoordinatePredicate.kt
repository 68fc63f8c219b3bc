/*
 * Rx filter that keeps only departure places with a coordinate: NoPlace is rejected, and any other
 * place must report isSet.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isSet

object HasCoordinatePredicate : Predicate<DeparturePlace> {
    override fun test(it: DeparturePlace): Boolean =
        it !is NoPlace && it.isSet
}
