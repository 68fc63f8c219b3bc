/*
 * Turns any place with a coordinate into a departure or destination place by combining a reverse
 * geocode lookup with saved favorites and stored suggestions. For departures, the input is first
 * resolved into a CorrectionResult, and a failed lookup is kept rather than ending the chain. The
 * nearest favorite then takes precedence. If there is none, a nearby suggestion is merged in when
 * it is within range. Otherwise the resolved place is used, or it is rebuilt from the input, or
 * the captured lookup error is rethrown. Destinations use a usable name or a lookup, and a nearest
 * favorite replaces that result when one exists.
 */
package jp.soldario.userapp.domain.service.impl

import app.binding.adapter.TextUtils2 as AddressUtils
import io.reactivex.Single
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NamedPlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.place.SuggestedPlace
import jp.soldario.userapp.domain.model.place.findNearest
import jp.soldario.userapp.domain.model.place.isWithinUnitRange
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.rx2.rxSingle
import places.HasCoordinate
import places.HasPickupLocation
import places.RestoredDeparturePlace
import places.SuggestedPlaces
import app.datasource.FavoritePlaceSource
import app.datasource.SuggestPlaceDbRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService

/**
 * Holds only the three injected sources and keeps no mutable state, so each call builds an
 * independent Single.
 */
class PlaceCorrectorDomainServiceImpl(
    private val reverseGeoRepository: LocationRepository,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
    private val suggestPlaceDbRepository: SuggestPlaceDbRepository
) : PlaceCorrectorDomainService {

    /**
     * Lets the favorite and suggestion steps read a coordinate whether or not the reverse geocode
     * lookup succeeded, because both cases delegate HasCoordinate.
     */
    sealed interface CorrectionResult : HasCoordinate {
        data class Succeeded(
            val result: AnyDeparturePlace
        ) : CorrectionResult, HasCoordinate by result

        /**
         * Keeps the original input and the lookup error so the last step can rebuild a place from
         * the input or rethrow the error.
         */
        data class Failed(
            val source: HasCoordinate,
            val error: Throwable
        ) : CorrectionResult, HasCoordinate by source
    }

    override fun correctDeparturePlace(place: HasCoordinate): Single<DeparturePlace> {
        return Single.just(place)
            .flatMap {
                // Every AnyDeparturePlace built in this step uses this as its pickup location, and
                // it falls back to a DisplayNames of two empty strings when the input has no
                // pickup location.
                val name = (place as? HasPickupLocation)?.pickupLocation ?: DisplayNames("", "")
                when (it) {
                    is AnyDeparturePlace -> {
                        // The input is already a departure place, so it passes through with its
                        // own pickup location.
                        Single.just(CorrectionResult.Succeeded(it))
                    }

                    is ReverseGeocodePlace -> {
                        // The reverse geocode data is already present, so no lookup is made and
                        // only the pickup name is attached.
                        Single.just(
                            CorrectionResult.Succeeded(
                                AnyDeparturePlace(it.coordinate, it.displayNames, it.label, name)
                            )
                        )
                    }

                    else -> {
                        // Any other input needs the suspending address lookup, which rxSingle
                        // bridges into the Rx chain.
                        rxSingle {
                            reverseGeoRepository.fetchAddressByLocation(it.coordinate)
                        }.map<CorrectionResult> {
                            CorrectionResult.Succeeded(
                                AnyDeparturePlace(
                                    it.coordinate,
                                    it.displayNames,
                                    it.label,
                                    name
                                )
                            )
                        }
                            .onErrorReturn {
                                // Turns the lookup error into a value so the favorite and
                                // suggestion steps still run using the input's coordinate.
                                CorrectionResult.Failed(place, it)
                            }
                    }
                }
            }
            .flatMap {
                rxSingle {
                    // Searches favorites at the coordinate of whichever CorrectionResult came out
                    // of the previous step.
                    favoritePlaceDbRepository.findNearestEntity(
                        it.coordinate.latitude,
                        it.coordinate.longitude,
                        1
                    )
                }.map { favorite ->
                    // Carry the requested pickup location over to the matched favorite place
                    if (place is HasPickupLocation && !place.pickupLocation.isEmpty()) {
                        // The requested pickup location replaces the favorite's own only when the
                        // input has a non-empty one; otherwise the lookup result is passed on
                        // unchanged.
                        it to Optionals.of(
                            favorite.getOrNull()?.copy(pickupLocation = place.pickupLocation)
                        )
                    } else {
                        it to favorite
                    }
                }
            }.flatMap {
                // The departure is the CorrectionResult, and favoritePlace is the optional
                // favorite from the previous step.
                val (departure, favoritePlace) = it
                if (favoritePlace.isSome()) {
                    // A favorite wins outright, so neither suggestions nor the lookup result are
                    // used.
                    Single.just(favoritePlace.unwrap())
                } else {
                    rxSingle {
                        // Wraps the stored suggestions found for the coordinate so that
                        // findNearest can pick among them.
                        SuggestedPlaces(suggestPlaceDbRepository.findByLocation(departure.coordinate))
                    }
                        .map {
                            // The cast is nullable because the search may find no suggestion at
                            // all.
                            val found = it.findNearest(departure.coordinate) as SuggestedPlace?
                            if (found != null && found.isWithinUnitRange(departure.coordinate)) {
                                // With a suggestion in range, the result is a composite of that
                                // suggestion and a reverse geocode part taken from the successful
                                // lookup.
                                when (departure) {
                                    is CorrectionResult.Succeeded -> {
                                        CompositeSuggestedPlace(
                                            suggested = found,
                                            reverseGeocode = ReverseGeocodePlace(
                                                departure.result.displayNames,
                                                departure.result.label,
                                                departure.coordinate
                                            )
                                        )
                                    }

                                    is CorrectionResult.Failed -> {
                                        // After a failed lookup, the reverse geocode part comes
                                        // from the input. A restored place uses its address for
                                        // both names and its extracted prefecture as the label,
                                        // and a NamedPlace uses its own names. Any other input
                                        // fails the Single with the original lookup error.
                                        when (val source = departure.source) {
                                            is RestoredDeparturePlace -> {
                                                CompositeSuggestedPlace(
                                                    suggested = found,
                                                    reverseGeocode = ReverseGeocodePlace(
                                                        DisplayNames(source.address, source.address),
                                                        AddressUtils.extractPrefecture(source.address),
                                                        source.coordinate
                                                    )
                                                )
                                            }

                                            is NamedPlace -> {
                                                CompositeSuggestedPlace(
                                                    suggested = found,
                                                    reverseGeocode = ReverseGeocodePlace(
                                                        source.displayNames, source.label, source.coordinate
                                                    )
                                                )
                                            }

                                            else -> throw departure.error
                                        }
                                    }
                                }
                            } else {
                                // With no suggestion, or one out of range, a plain departure place
                                // is returned.
                                when (departure) {
                                    is CorrectionResult.Succeeded -> {
                                        // The successful lookup result is returned as built in the
                                        // first step, including its pickup name.
                                        departure.result
                                    }

                                    is CorrectionResult.Failed -> {
                                        when (val source = departure.source) {
                                            is RestoredDeparturePlace -> {
                                                // A restored place is rebuilt from its address, in
                                                // the same way as the composite case, and keeps its
                                                // own pickup location.
                                                AnyDeparturePlace(
                                                    departure.coordinate,
                                                    DisplayNames(source.address, source.address),
                                                    AddressUtils.extractPrefecture(source.address),
                                                    source.pickupLocation
                                                )
                                            }

                                            is DeparturePlace -> {
                                                // An input that is already a departure place is used
                                                // unchanged; any other input fails with the captured
                                                // error.
                                                source
                                            }

                                            else -> throw departure.error
                                        }
                                    }
                                }
                            }
                        }
                }
            }
    }

    /**
     * Unlike departures, a failed lookup here is not caught, so the returned Single fails with
     * that error.
     */
    override fun correctDestinationPlace(place: HasCoordinate): Single<DestinationPlace> {
        return Single.just(place)
            .flatMap {
                when {
                    // A named place is trusted only when its ja name has visible text; a name of
                    // only spaces goes to the lookup instead.
                    it is NamedPlace && !it.displayNames.ja.isBlank() -> {
                        // A destination place passes through, and other named places are converted
                        // into a ReverseGeocodePlace with the same names, label and coordinate.
                        if (it is DestinationPlace) {
                            Single.just(it)
                        } else {
                            Single.just(
                                ReverseGeocodePlace(
                                    it.displayNames,
                                    it.label,
                                    it.coordinate
                                )
                            )
                        }

                    }

                    else -> {
                        // The lookup result is already a destination here, so it goes straight to
                        // the favorite check.
                        rxSingle {
                            reverseGeoRepository.fetchAddressByLocation(it.coordinate)
                        }
                    }
                }
            }.flatMap {
                rxSingle {
                    // The nearest favorite at the resolved coordinate replaces the result when one
                    // is found, and no pickup location is carried over.
                    favoritePlaceDbRepository.findNearestEntity(
                        it.coordinate.latitude,
                        it.coordinate.longitude,
                        1
                    )
                }.map { favorite ->
                    favorite.getOrNull() ?: it
                }
            }
    }
}
