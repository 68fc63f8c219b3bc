/*
 * Applies a chosen destination, or clears it, and then dismisses the edit screen. A NORMAL order
 * first prepares the launch setting and then writes the destination, or NoPlace, into the
 * departure live data. Any other order type calls deleteDestinationPlace on suggestPlaces instead,
 * and when clearing it also saves an empty route. A non-null destination is then applied for every
 * order type, and the dismissal is emitted on every path.
 */
package jp.soldario.userapp.viewmodel.edit_area

import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.state.OrderType
import places.HasCoordinate

suspend fun EditAreaActivityViewModel.updateDestinationPlace(
    orderType: OrderType,
    placePair: Pair<DeparturePlace, HasCoordinate?>
) {
    if (orderType == OrderType.NORMAL) {
        updateChannel.prepareLaunchSetting()
    }

    val place = placePair.second

    if (place == null) {
        if (orderType == OrderType.NORMAL) {
            departureLiveData.update(
                orderType = OrderType.NORMAL,
                place = NoPlace,
                destinationPlaceOnly = true
            )
        } else {
            this@updateDestinationPlace.suggestPlaces.deleteDestinationPlace(place = NoPlace)

            this@updateDestinationPlace.routeRepository.saveRoute(RouteData.nullObject())
        }
    } else {
        // A non-null second element must be a DestinationPlace, or require throws before the
        // destination is written.
        require(place is DestinationPlace)
        if (orderType == OrderType.NORMAL) {
            departureLiveData.update(
                orderType = OrderType.NORMAL,
                place = place,
                destinationPlaceOnly = true
            )
        } else {
            this@updateDestinationPlace.suggestPlaces.deleteDestinationPlace(
                place = place as DestinationPlace
            )
        }
        applyDestinationPlace(
            place = place
        )
    }
    activityInfo.emit(EditAreaActivityViewModel.Dismissal.Instance)
}
