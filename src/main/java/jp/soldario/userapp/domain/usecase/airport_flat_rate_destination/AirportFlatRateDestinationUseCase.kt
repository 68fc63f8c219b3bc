/*
 * Builds the flat-rate destination place for a reserve type and lists the airport flat-rate
 * destinations of an area section, both as suspending calls.
 */
package jp.soldario.userapp.domain.usecase.airport_flat_rate_destination

import app.airport.AirportFlatRateDestinationItem
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.ReserveTypeId
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace

interface AirportFlatRateDestinationUseCase {
    suspend fun createPlaceModel(reserveTypeId: ReserveTypeId): FlatRateDestinationPlace

    suspend fun getAirportFlatRateList( areaSectionId: AreaSectionId ): List<AirportFlatRateDestinationItem>
}
