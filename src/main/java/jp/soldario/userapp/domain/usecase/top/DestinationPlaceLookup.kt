/*
 * Reverse geocodes the coordinate carried by any DepartureSource through the use case and returns
 * the resulting place.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.usecase.top.TopViewActivityUseCaseImpl.DepartureSource

suspend fun TopViewActivityUseCaseImpl.destinationPlaceLookup(
    coordinate: DepartureSource,
): ReverseGeocodePlace = reverseGeocode(coordinate.coordinate)
