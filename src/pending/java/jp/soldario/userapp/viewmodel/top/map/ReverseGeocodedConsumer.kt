/*
 * Applies a reverse geocode result to the map's reservation departure. A result for a stale
 * coordinate is dropped. Otherwise the result is combined with the origin into a departure place,
 * stored in placeSelection, and a copy carrying the given names is pushed to serviceArea before
 * onDone runs. accept only forwards to onReverseGeocoded, so the class works as an Rx subscriber
 * or can be called directly.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.functions.Consumer
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import jp.soldario.userapp.domain.model.place.CompositeFavoritePlace
import jp.soldario.userapp.domain.model.place.CompositeNearestRoadPlace
import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.place.toDeparturePlace
import jp.soldario.userapp.state.OrderType
import places.HasCoordinate

/**
 * origin is the coordinate the lookup was made for, and names is the pickup label laid over the
 * result.
 */
class ReverseGeocodedConsumer(
    private val origin: HasCoordinate,
    private val model: MapViewModel,
    private val names: DisplayNames,
    private val onDone: () -> Unit
): Consumer<ReverseGeocodePlace> {
    override fun accept(reverseGeocoded: ReverseGeocodePlace) {
        onReverseGeocoded(reverseGeocoded)
    }

    fun onReverseGeocoded(reverseGeocoded: ReverseGeocodePlace) {
        // Ignore results for a coordinate the map is no longer showing
        if (origin.coordinate != model.currentCoordinate) return
        val place = origin.toDeparturePlace(reverseGeocoded)
        model.placeSelection.setGeocodeError(false)
        // placeSelection receives the place before names are applied; only serviceArea gets the
        // named copy.
        model.placeSelection.setDeparturePlace(OrderType.RESERVATION, place)
        when (place) {
            is NoPlace -> {
                // error throws IllegalStateException after placeSelection already holds the place,
                // and onDone is not reached.
                error("Must not be reached here.")
            }
            is CompositeSuggestedPlace -> {
                // Suggested places pass through unchanged, without names.
                model.serviceArea.updatePlace(OrderType.RESERVATION, place)
            }
            is CompositeFavoritePlace -> {
                // names replace the pickup location on the nested favorite, not on the composite
                // itself.
                model.serviceArea.updatePlace(
                    OrderType.RESERVATION,
                    place.copy(favorite = place.favorite.copy(pickupLocation = names))
                )
            }
            is CompositeNearestRoadPlace -> {
                model.serviceArea.updatePlace(
                    OrderType.RESERVATION,
                    if (names.isNotBlank()) {
                        AnyDeparturePlace(place.reverseGeocode, names)
                    } else {
                        place
                    }
                )
            }
            is AnyDeparturePlace -> {
                model.serviceArea.updatePlace(OrderType.RESERVATION, place.copy(pickupLocation = names))
            }
            is FavoritePlace -> {
                model.serviceArea.updatePlace(OrderType.RESERVATION, place.copy(pickupLocation = names))
            }
        }
        // Reached only after one branch has updated serviceArea.
        onDone()
    }
}
