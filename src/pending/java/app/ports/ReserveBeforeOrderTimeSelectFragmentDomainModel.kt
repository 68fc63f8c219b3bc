package app.ports

import app.booking.data.CorrectedPlaceState
import app.booking.data.OrderActionMarker
import app.booking.data.PickupTime
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.NoPlace

/**
 * Immutable screen state; every field has a default, so a no-argument instance is the initial
 * state, with no place chosen and no slot selected.
 */
data class ReserveBeforeOrderTimeSelectFragmentDomainModel(
    val isLoading: Boolean = false,
    val serviceAreaState: OrderActionMarker = OrderActionMarker.OrderActionThree.INSTANCE,
    val departurePlace: DeparturePlace = NoPlace,
    val correctedPlaceState: CorrectedPlaceState = CorrectedPlaceState.Unset.INSTANCE,
    val timeSlotList: List<PickupTime> = listOf(),
    val selectedSlot: PickupTime? = null
)
