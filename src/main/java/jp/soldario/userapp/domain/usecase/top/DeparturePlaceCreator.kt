/*
 * Turns the user's current location into an optional departure place, as an RxJava Function
 * applied per location. Without a pickup in the order settings, the location itself is reverse
 * geocoded. With a pickup, departurePlaceFromSource picks the source, which decides both the
 * coordinate to geocode and the place the result attaches to.
 */
package jp.soldario.userapp.domain.usecase.top

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.functions.Function
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.toDeparturePlace
import jp.soldario.userapp.domain.usecase.top.TopViewActivityUseCaseImpl.DepartureSource
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle
import app.launch.SoldarioLaunchState.OrderSettingState
import places.CoordinatePlace

class DeparturePlaceCreator internal constructor(
    private val orderSettingState: OrderSettingState,
    private val impl: TopViewActivityUseCaseImpl,
) : Function<LatLng, Single<Option<DeparturePlace>>> {
    override fun apply(userLocation: LatLng): Single<Option<DeparturePlace>> {
        return if (orderSettingState.pickup == null) {
            // If reverseGeocode yields null, rxMaybe completes empty and switchIfEmpty supplies an
            // empty Option; errors here are not caught.
            rxMaybe { impl.reverseGeocode(userLocation) }
                .map { Optionals.of(CoordinatePlace(userLocation).toDeparturePlace(it)) }
                .switchIfEmpty(Single.just(Optionals.empty()))
        } else {
            rxSingle { impl.departurePlaceFromSource(orderSettingState) }
                .flatMap { departurePlace ->
                    val source = departurePlace.orNull()
                    // Only this inner chain falls back to an empty Option on error; a failure in
                    // departurePlaceFromSource still propagates.
                    rxSingle {
                        // For example, a Place source geocodes that place's coordinate but keeps
                        // the place itself as the base below.
                        val target = source?.coordinate ?: userLocation
                        impl.reverseGeocode(target)
                    }.map { reverseGeocodePlace ->
                        val clReverseGeocodePlace = when (source) {
                            is DepartureSource.Coordinate -> {
                                val place = CoordinatePlace(source.coordinate)
                                place.toDeparturePlace(reverseGeocodePlace)
                            }

                            is DepartureSource.Place -> {
                                source.place.toDeparturePlace(reverseGeocodePlace)
                            }

                            // No source: both the geocoded coordinate and the base place come from
                            // userLocation.
                            null -> {
                                val place = CoordinatePlace(userLocation)
                                place.toDeparturePlace(reverseGeocodePlace)
                            }
                        }
                        Optionals.of(clReverseGeocodePlace)
                    }.onErrorReturnItem(Optionals.empty())
                }
        }
    }
}
