/*
 * Handles a reverse-geocode result: if the map has not moved since the request, the result becomes
 * the normal-order departure place. Its type is then published and the geocode error flag is
 * cleared before onResolved runs.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Consumer
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.place.departurePlaceType
import jp.soldario.userapp.domain.model.place.toDeparturePlace
import jp.soldario.userapp.state.OrderType
import places.HasCoordinate

class ReverseGeocodeCallback(
        private val target: HasCoordinate,
        private val model: MapViewModel,
        private val onResolved: (DeparturePlace) -> Unit
) : Consumer<ReverseGeocodePlace> {

    override fun accept(reversed: ReverseGeocodePlace) {
        // Drops the result when the target's coordinate no longer matches the model's current
        // coordinate, so a late reply cannot overwrite a newer position.
        if (target.coordinate != model.currentCoordinate) {
            return
        }

        // ReverseGeocodePlace を DeparturePlace に変換して保持
        val place = target.toDeparturePlace(reversed)
        model.placeSelection.setDeparturePlace(OrderType.NORMAL, place)
        model.departureTypeSubject.onNext(place.departurePlaceType())
        model.placeSelection.setGeocodeError(false)
        onResolved(place)
    }
}
