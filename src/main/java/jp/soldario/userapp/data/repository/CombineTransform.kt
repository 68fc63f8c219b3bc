/*
 * Turns one array of the latest combined flow values into a ReserveOrderData and emits it
 * downstream. Each array index is tied to one field by position.
 */
package jp.soldario.userapp.data.repository

import app.booking.data.DeparturePoint as DeparturePoint2
import app.booking.data.DestinationPoint as DestinationPoint2
import app.booking.data.PickupTime
import app.booking.data.ReserveOrderData
import app.booking.data.SlotData
import launch.ReserveFareTypeState
import jp.soldario.userapp.data.repository.state.ReserveCarType
import jp.soldario.userapp.domain.model.ReservePaymentMethod
import jp.soldario.userapp.model.datastore.local.config.RouteData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds a [ReserveOrderData] from the latest values of the combined flows and emits it.
 */
class CombineTransform : suspend (FlowCollector<Any>, Array<Any?>) -> Unit {
  /**
   * Values arrive in the order of the combined flows array, so a flow placed at the wrong index
   * fails its cast here.
   */
  override suspend operator fun invoke(collector: FlowCollector<Any>, values: Array<Any?>) {
    val departurePoint = values[0] as DeparturePoint2
    val destinationPoint = values[1] as DestinationPoint2
    // Only the payment method and the slot may be null. A null in any other slot fails its
    // non-null cast.
    val paymentMethod = values[2] as ReservePaymentMethod?
    val departureTime = values[3] as SlotData?
    val routeData = values[4] as RouteData
    // Generic element types are erased, so only the list itself is checked here, not its elements.
    val suggestedDepartureTime = values[5] as List<PickupTime>
    val suggestedCarType = values[6] as ReserveCarType
    val fareTypeState = values[7] as ReserveFareTypeState
    collector.emit(
      ReserveOrderData(
        departurePoint = departurePoint,
        destinationPoint = destinationPoint,
        paymentMethod = paymentMethod,
        currentSlot = departureTime,
        routeData = routeData,
        dateTimeSlotList = suggestedDepartureTime,
        reserveCarType = suggestedCarType,
        reserveFareTypeState = fareTypeState,
      )
    )
  }
}
