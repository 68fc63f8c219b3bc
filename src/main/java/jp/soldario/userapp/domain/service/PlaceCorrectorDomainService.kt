package jp.soldario.userapp.domain.service

import io.reactivex.Single
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import places.HasCoordinate

/**
 * Turns a place known by its coordinate into a departure or destination place.
 */
interface PlaceCorrectorDomainService {

    fun correctDeparturePlace(place: HasCoordinate): Single<DeparturePlace>

    fun correctDestinationPlace(place: HasCoordinate): Single<DestinationPlace>
}
