/*
 * After a lookup, stores the favorite place unchanged when nothing was found, or else a copy whose
 * address takes the found place's display names.
 */
package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.FavoritePlace

class SelectFavoritePlaceCallback(private val model: MapViewModel, private val favoritePlace: FavoritePlace) : (DeparturePlace?) -> Unit {
	override fun invoke(place: DeparturePlace?) {
		when(place) {
			null -> model.updateDeparturePlace(favoritePlace)
			else -> model.updateDeparturePlace(favoritePlace.copy(address = place.displayNames))
		}
	}
}
