/*
 * Rx mapping function that unwraps an Option and casts its content to DeparturePlace, so content
 * of any other type throws ClassCastException.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.util.Option

object OptionalDepartureUnwrapper : Function<Option<*>, DeparturePlace> {
    override fun apply(it: Option<*>): DeparturePlace = it.unwrap() as DeparturePlace
}
