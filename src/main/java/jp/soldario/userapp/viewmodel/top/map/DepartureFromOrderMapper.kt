/*
 * Builds a departure place from an order by wrapping its departure point and specified address in
 * a RestoredDeparturePlace, then converting it to an AnyDeparturePlace.
 */
package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import places.RestoredDeparturePlace
import places.RestoredDeparturePlaceKt

object DepartureFromOrderMapper : (OrderModel) -> AnyDeparturePlace {
    override fun invoke(order: OrderModel): AnyDeparturePlace = RestoredDeparturePlaceKt.toAnyDeparturePlace(
        RestoredDeparturePlace(
            order.departurePoint,
            DisplayNames(order.pickupLocation, order.pickupLocation),
            order.specifiedDepartureAddress
        )
    )
}
