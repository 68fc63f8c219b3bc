/*
 * Accepts a departure place only when it is not NoPlace and its isSet flag holds, and both checks
 * must pass.
 */
package jp.soldario.userapp.viewmodel.top.map

import function.Predicate2
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isSet

object HasCoordinateFilter : Predicate2<DeparturePlace> {

	override fun test(departure: DeparturePlace): Boolean = departure !is NoPlace && departure.isSet
}
