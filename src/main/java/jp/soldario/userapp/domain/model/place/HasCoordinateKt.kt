@file:JvmName("HasCoordinateKt")

package jp.soldario.userapp.domain.model.place

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.DeparturePlaceType
import jp.soldario.userapp.util.extentions.ORIGIN
import jp.soldario.userapp.util.extentions.filterByDistance
import jp.soldario.userapp.util.extentions.findNearest
import places.CoordinatePlace
import places.GooglePlace
import places.HasCoordinate
import places.ElneViaPlace

/**
 * Returns whether or not this place is unset.
 */
val HasCoordinate.isUnset: Boolean get() = this is NoPlace || coordinate == ORIGIN

/**
 * Returns whether or not the place's coordinate is nearby the specified [coordinate] in the range
 * defined in the [filter].
 *
 * @receiver
 *           A place whose coordinate takes in matching
 * @see jp.soldario.userapp.util.extentions.filterByDistance
 */
fun HasCoordinate.isCoordinateMatching(
    coordinate: LatLng,
    filter: (newDistance: Double) -> Boolean
): Boolean = this.coordinate.filterByDistance(coordinate, filter)

/**
 * Returns whether or not this place is set.
 */
val HasCoordinate.isSet: Boolean get() = !isUnset

/**
 * Returns whether or not the place's coordinate is nearby the specified [coordinate] in the range.
 *
 * @receiver
 *           A place whose coordinate takes in matching
 * @see jp.soldario.userapp.util.extentions.filterByDistance
 */
fun HasCoordinate.isWithinRange(
    coordinate: LatLng,
    minDistance: Double,
    maxDistance: Double
): Boolean = isCoordinateMatching(coordinate) { newDistance ->
    minDistance <= newDistance && newDistance <= maxDistance
}

/**
 * Returns whether or not the place's coordinate is within a distance of 1.0 from the specified
 * [coordinate].
 *
 * @receiver
 *           The place whose coordinate takes in matching
 * @see jp.soldario.userapp.util.extentions.filterByDistance
 */
fun HasCoordinate.isWithinUnitRange(coordinate: LatLng): Boolean =
    isWithinRange(coordinate, minDistance = 0.0, maxDistance = 1.0)

/**
 * Returns a departure place filled its missing fields from [place].
 *
 * This extension is useful for reverse geocoding a given place, adding the result into the place,
 * and remaining the place type.
 *
 * @param place
 *        An address included in the result of reverse geocoding
 * @receiver
 *           A place
 */
fun HasCoordinate.toDeparturePlace(place: ReverseGeocodePlace): DeparturePlace = when (this) {
    is CoordinatePlace -> AnyDeparturePlace(reversed = place, pickupLocation = "")
    is GooglePlace -> AnyDeparturePlace(reversed = place, pickupLocation = "")
    is ElneViaPlace -> AnyDeparturePlace(reversed = place, pickupLocation = "")
    is ReverseGeocodePlace -> AnyDeparturePlace(reversed = place, pickupLocation = "")
    is FavoritePlace -> CompositeFavoritePlace(favorite = this, reverseGeocode = place)
    is CompositeFavoritePlace -> copy(reverseGeocode = place)
    is SuggestedPlace -> CompositeSuggestedPlace(suggested = this, reverseGeocode = place)
    is CompositeSuggestedPlace -> copy(reverseGeocode = place)
    is AnyDeparturePlace ->
        AnyDeparturePlace(reversed = place, pickupLocation = pickupLocation)
    is NearestRoadPlace -> CompositeNearestRoadPlace(nearestRoad = this, reverseGeocode = place)
    is CompositeNearestRoadPlace -> copy(reverseGeocode = place)
    else -> AnyDeparturePlace(reversed = place, pickupLocation = "")
}

/**
 * Returns the place which is nearest the specified coordinate. If the list is empty,
 * this function returns null.
 *
 * @receiver
 *           The collection to take the place from
 * @see findNearestInRange
 * @see jp.soldario.userapp.util.extentions.findNearest
 */
fun Iterable<HasCoordinate>.findNearest(base: LatLng): HasCoordinate? =
    findNearestInRange(base, minDistance = 0.0, maxDistance = Double.MAX_VALUE)

/**
 * Returns the place which is the nearest the specified coordinate in the range.
 * If the list is empty or no observations satisfying the conditions, this function returns null.
 *
 * @receiver
 *           The collection to take the place from
 * @see [findNearestFiltered]
 */
fun Iterable<HasCoordinate>.findNearestInRange(
    coordinate: LatLng,
    minDistance: Double,
    maxDistance: Double
): HasCoordinate? = findNearestFiltered(coordinate) { newDistance ->
    minDistance <= newDistance && newDistance <= maxDistance
}

/**
 * Returns the place which is the nearest the specified coordinate under the conditions filtered
 * by the specified filter function. If the list is empty or no observations satisfying the
 * conditions, this function returns null.
 *
 * @receiver
 *           The collection to take the place from
 * @param filter
 *        Returns true if the accepted observation follows conditions. Otherwise, returns false
 * @see [places.HasCoordinate]
 * @see jp.soldario.userapp.util.extentions.findNearest
 */
fun Iterable<HasCoordinate>.findNearestFiltered(
    base: LatLng,
    filter: (newDistance: Double) -> Boolean
): HasCoordinate? {
    // Only the coordinates are compared; the place is then found by coordinate again, so when two
    // places share the nearest coordinate the first in iteration order is returned.
    val coordinate = map(HasCoordinate::coordinate).findNearest(base, filter)
    // Reverse search the list by the coordinate.
    return firstOrNull { observation -> observation.coordinate == coordinate }
}

/**
 * Both the plain and composite nearest-road places count as NEAREST_ROAD; any other place,
 * including NoPlace, counts as OTHERS.
 */
val HasCoordinate.departurePlaceType: DeparturePlaceType
    get() = when (this) {
        is NearestRoadPlace, is CompositeNearestRoadPlace -> DeparturePlaceType.NEAREST_ROAD
        else -> DeparturePlaceType.OTHERS
    }
