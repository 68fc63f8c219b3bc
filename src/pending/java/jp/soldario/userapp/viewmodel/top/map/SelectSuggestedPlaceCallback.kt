/*
 * After a lookup, stores the found place when there is one, and otherwise falls back to the
 * suggested place given at construction.
 */
package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.SuggestedPlace

class SelectSuggestedPlaceCallback(private val model: MapViewModel, private val suggestedPlace: SuggestedPlace) : (DeparturePlace?) -> Unit {
	override fun invoke(place: DeparturePlace?) {
		when(place) {
			null -> model.updateDeparturePlace(suggestedPlace)
			else -> model.updateDeparturePlace(place)
		}
	}
}
