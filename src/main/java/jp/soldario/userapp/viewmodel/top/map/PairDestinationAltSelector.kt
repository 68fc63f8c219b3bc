/*
 * Rx mapping function that returns the destination in a pair's first slot, the same as
 * PairDestinationSelector does.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DestinationPlace

object PairDestinationAltSelector :
    Function<Pair<DestinationPlace, *>, DestinationPlace> {

    override fun apply(it: Pair<DestinationPlace, *>): DestinationPlace = it.first
}
