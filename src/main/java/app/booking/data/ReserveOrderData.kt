/*
 * Holds a reservation being assembled as an immutable value in which every field has a default, so
 * ReserveOrderData() is a valid empty start and later choices are applied with copy.
 */
package app.booking.data

import launch.ReserveFareTypeState
import jp.soldario.userapp.data.repository.state.ReserveCarType
import jp.soldario.userapp.domain.model.ReservePaymentMethod
import jp.soldario.userapp.model.datastore.local.config.RouteData

/**
 * Points, payment method and slot stay null until set, while route, car type and fare type start
 * from non-null defaults.
 */
data class ReserveOrderData(
    val departurePoint: DeparturePoint? = null,
    val destinationPoint: DestinationPoint? = null,
    val paymentMethod: ReservePaymentMethod? = null,
    val currentSlot: SlotData? = null,
    val routeData: RouteData = RouteData.nullObject(),
    val dateTimeSlotList: List<PickupTime> = emptyList(),
    val reserveCarType: ReserveCarType = ReserveCarType.All,
    val reserveFareTypeState: ReserveFareTypeState = ReserveFareTypeState.Unselected,
)
