/*
 * Selects every landmark of a suggested place in the map view and tags each one with the place's
 * id.
 */
package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.domain.model.place.SuggestedPlace

internal suspend fun selectSuggestedPlacesMarker(place: SuggestedPlace, model: MapViewModel) {
    place.landmarkIds.forEach {
        val view = model.mapViewFragmentUseCase
        view.selectLandmark(it, place.placeId)
    }
}
