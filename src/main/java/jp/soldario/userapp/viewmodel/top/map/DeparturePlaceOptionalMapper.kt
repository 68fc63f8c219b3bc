/*
 * Rx mapping function that wraps every departure place in a present Option, without filtering out
 * unset or NoPlace values.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals

object DeparturePlaceOptionalMapper : Function<DeparturePlace, Option<DeparturePlace>> {
    override fun apply(it: DeparturePlace): Option<DeparturePlace> = Optionals.of(it)
}
