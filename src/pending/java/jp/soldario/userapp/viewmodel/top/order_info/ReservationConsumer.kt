/*
 * Applies a reservation from the car info in the triple's first element; the other two elements
 * are ignored. It sets the reservation pickup spot on the marker controller, then the destination
 * spot when the car info has one, and finally updates the reserve time store with the
 * reservation's date and time. The view model converts the car info's spots before they are
 * wrapped.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import aj.ReserveTimeStore

import bi.DestinationSpot
import bi.PickupSpot

import fl.MarkerController

import io.reactivex.rxjava3.functions.Consumer as f_2

import order.ui.CarInfo

import jp.soldario.userapp.state.OrderType

internal class ReservationConsumer(
    private val logger: MarkerController,
    private val model: ReserveOrderInfoViewModel,
    private val callback: ReserveTimeStore
) : f_2<Triple<*, *, *>> {

    private fun showReservation(p: Triple<*, *, *>) {
        val car = p.first as CarInfo
        logger.setPickup(
            OrderType.RESERVATION,
            PickupSpot(model.toPickup(car.pickup()))
        )
        // Without a destination only the pickup is set, and the time update below still runs.
        if (car.destination() != null) {
            logger.setDestination(
                OrderType.RESERVATION,
                DestinationSpot(model.toDestination(car.destination()!!))
            )
        }
        callback.update(car.reservation().dateTime())
    }

    override fun accept(p: Triple<*, *, *>) = showReservation(p)
}
