/*
 * Reverse-geocodes the departure place's coordinate through the location repository held by the
 * use case implementation, and suspends until the address result returns.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace

class PrefectureLookup(private val impl: TopViewActivityUseCaseImpl, private val place: DeparturePlace) {
    suspend fun fetch(): ReverseGeocodePlace {
        return impl.locationRepository.fetchAddressByLocation(place.coordinate)
    }
}
