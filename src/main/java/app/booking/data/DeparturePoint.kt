package app.booking.data

import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.ReserveTypeId
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.NoPlace

/**
 * Modle to represent departure-point attributes.
 */
data class DeparturePoint(
    val place: DeparturePlace = NoPlace,
    val areaSectionId: AreaSectionId? = null,
    val reserveTypeId: ReserveTypeId? = null,
    val correctedPlaceState: CorrectedPlaceState = CorrectedPlaceState.Unset.INSTANCE,
    val serviceAreaState: OrderActionMarker = OrderActionMarker.OrderActionTwo.INSTANCE
)
