package app.booking.data

import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace

/**
 * Model to represent destination-point attributes.
 */
data class DestinationPoint(
    val place: DestinationPlace = NoPlace,
    val areaSectionId: AreaSectionId? = null,
    val correctedPlaceState: CorrectedPlaceState = CorrectedPlaceState.Unset.INSTANCE
)
