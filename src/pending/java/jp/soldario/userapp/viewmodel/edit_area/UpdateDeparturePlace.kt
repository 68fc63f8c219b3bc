/*
 * Recenters the edit root's search radius on a departure place, sized by the initial place; the
 * argument must be both a DeparturePlace and a NamedPlace, or a cast throws.
 */
package jp.soldario.userapp.viewmodel.edit_area

import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.NamedPlace
import places.HasCoordinate

suspend fun EditAreaActivityViewModel.updateDeparturePlace(place: HasCoordinate) {
    this.editRoot.updateSearchRadius(
        latLng = (place as DeparturePlace).coordinate,
        radius = initialPlace.radiusForPlace(place as NamedPlace)
    )
}
