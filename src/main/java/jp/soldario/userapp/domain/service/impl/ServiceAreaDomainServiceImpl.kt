/*
 * Decides whether a place chosen by the user is inside a service area, separately for normal and
 * reservation orders. Places pushed through emitPlace go into a processor for their order type,
 * and init pipes each one through resolvePlaces. That function may reverse-geocode the place, then
 * checks it against the drive repository's area info and, for reservations, the area section map
 * and the active reserve configuration. The resulting PlaceState is published for
 * observeServiceArea. The reservation pickup time set by emitTime is shared state, and each new
 * value re-runs the latest reservation place.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.AirportType
import app.booking.PrefectureAddress
import app.booking.AreaSectionMap
import app.booking.PlaceState
import app.rx.FlowableBundle
import app.rx.alignToMinutes
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import time.SystemTimeProvider
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.ReserveTypeId
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.NearestRoadPlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.place.SuggestedPlace
import jp.soldario.userapp.model.repository.drive.DriveRepository
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZonedDateTime
import places.CoordinatePlace
import places.GooglePlace
import places.HasCoordinate
import places.PlaceWithCoordinate
import places.RestoredDeparturePlace
import places.ElneViaPlace
import timber.log.Timber
import java.io.IOException
import java.util.NoSuchElementException

/**
 * The scope must stay alive for this object's lifetime, because the reserve state, the area
 * section map and the time listener are all collected in it.
 */
class ServiceAreaDomainServiceImpl(
        private val scope: CoroutineScope,
        private val reverseGeoRepository: LocationRepository,
        private val driveRepository: DriveRepository,
        reserveRepository: ReserveOrderListRepository,
        private val systemTimeProvider: SystemTimeProvider,
        private val appConfigRepository: AppSettingsRepository
) : ServiceAreaDomainService {

    /**
     * Wraps any failure of getAreaInfo. Because it is an IOException, it also matches the
     * IOException branch in resolvePlaces.
     */
    class GetAreaInfoException(cause: Throwable) : IOException(cause)

    /**
     * Just holds a place that is already usable as its own departure place. Composite pairs the
     * original place with its reverse-geocode result, which the reservation section lookup uses
     * instead of the source.
     */
    internal sealed interface ComputablePlace {
        data class Just(
                val source: PlaceWithCoordinate
        ) : ComputablePlace

        data class Composite(
                val source: HasCoordinate,
                val reversed: ReverseGeocodePlace
        ) : ComputablePlace
    }

    /**
     * Collected eagerly so that .value can be read synchronously during resolution; it is
     * Option.None until the repository first emits.
     */
    private val reserveStateFlow = reserveRepository.activeReserveOrdersFlow()
            .stateIn(scope, SharingStarted.Eagerly, Option.None)

    /**
     * Holds the reservation pickup time; null means no time is set, and then a pickup time is
     * derived from the current time.
     */
    private val currentPlaceSubject = MutableStateFlow<ZonedDateTime?>(null)

    private val currentPlaceFlow = currentPlaceSubject.asStateFlow()

    /**
     * Output per order type. BehaviorProcessor replays the latest state to late subscribers, and
     * toSerialized allows onNext from the computation and main threads.
     */
    private val serviceAreaProcessors = FlowableBundle(
            mapOf(
                    OrderType.NORMAL to BehaviorProcessor.create<PlaceState>().toSerialized(),
                    OrderType.RESERVATION to BehaviorProcessor.create<PlaceState>().toSerialized()
            )
    )

    /**
     * Input per order type; the latest reservation place is also re-read whenever the pickup time
     * changes.
     */
    private val currentPlaceProcessors = FlowableBundle(
            mapOf(
                    OrderType.NORMAL to BehaviorProcessor.create<HasCoordinate>().toSerialized(),
                    OrderType.RESERVATION to BehaviorProcessor.create<HasCoordinate>().toSerialized()
            )
    )

    /**
     * Starts with an empty map, so firstOrError in resolveReserveOrderArea completes at once even
     * before the repository emits.
     */
    private val areaSectionMapSubject = BehaviorProcessor.createDefault(
            AreaSectionMap(emptyMap())
    ).toSerialized()

    init {
        // Wires each input processor to its output through resolvePlaces; subscribing the
        // processor also forwards a terminal error, which would end that output stream.
        for ((type, source) in currentPlaceProcessors) {
            resolvePlaces(
                    source
                            .subscribeOn(Schedulers.computation()),
                    type
            ).subscribe(serviceAreaProcessors[type])
        }

        // Mirrors each map from the repository into the processor, where Rx code can read the
        // latest one.
        reserveRepository.areaSectionMapFlow()
                .onEach { areaSectionMapSubject.onNext(it) }
                .launchIn(scope)

        // The StateFlow delivers its initial null too, so this runs once at start and again on
        // every distinct pickup time.
        currentPlaceFlow
                .onEach {
                    // Returns the latest held reservation place, or suspends until one is emitted.
                    val place = currentPlaceProcessors[OrderType.RESERVATION].firstOrError().await()
                    emitPlace(OrderType.RESERVATION, place)
                }
                .launchIn(scope)
    }

    override fun emitPlace(orderType: OrderType, place: HasCoordinate) {
        currentPlaceProcessors[orderType].onNext(place)
    }

    /**
     * StateFlow drops a value equal to the current one, so re-sending the same time does not
     * trigger a new check.
     */
    override suspend fun emitTime(time: ZonedDateTime) {
        currentPlaceSubject.emit(time)
    }

    /**
     * hide keeps callers from casting back to the processor and pushing states themselves.
     */
    override fun observeServiceArea(orderType: OrderType): Flowable<PlaceState> {
        return serviceAreaProcessors[orderType].hide()
    }

    /**
     * One-off resolution that does not touch the processors, though reservations still read the
     * shared pickup time and reserve state.
     */
    override fun resolveServiceArea(orderType: OrderType, place: HasCoordinate): Single<PlaceState> {
        return resolvePlaces(Flowable.just(place), orderType).firstOrError()
    }

    override suspend fun isServiceArea(
            latLng: LatLng, countryCode: String, time: ZonedDateTime
    ): Boolean {
        // Any failure, including GetAreaInfoException, is logged and reported as false, so callers
        // never see an exception.
        return kotlin.runCatching {
            getAreaInfoForLatLng(driveRepository, latLng, countryCode, time).await()
        }.getOrElse {
            Timber.d(it)
            false
        }
    }

    private fun getAreaInfoForLatLng(
            driveRepository: DriveRepository,
            latLng: LatLng,
            countryCode: String,
            dateTime: ZonedDateTime
    ): Single<Boolean> {
        // Only the country code and coordinate carry data; the other name fields are empty
        // strings.
        val reverseGeocodePlace = ReverseGeocodePlace(
                DisplayNames(countryCode, ""),
                "",
                latLng
        )

        // The zoned time is passed as a Date built from its instant, so the zone offset is already
        // applied.
        return driveRepository.getAreaInfo(
                reverseGeocodePlace, DateTimeUtils.toDate(dateTime.toInstant())
        ).onErrorResumeNext {
            Single.error(GetAreaInfoException(it))
        }
    }

    private fun getAreaInfoForPlace(
            driveRepository: DriveRepository,
            place: ComputablePlace,
            dateTime: ZonedDateTime
    ): Single<Boolean> {
        // A Composite is checked with its original source, not the reverse-geocoded place.
        val departurePlace = when (place) {
            is ComputablePlace.Just -> place.source
            is ComputablePlace.Composite -> place.source
        }

        return driveRepository.getAreaInfo(
                departurePlace, DateTimeUtils.toDate(dateTime.toInstant())
        ).onErrorResumeNext {
            Single.error(GetAreaInfoException(it))
        }
    }

    private fun resolveArea(place: ComputablePlace, type: OrderType): Single<PlaceState> {
        return if (type == OrderType.RESERVATION) {
            resolveReserveOrderArea(place)
        } else {
            resolveNormalOrderArea(place)
        }
    }

    /**
     * Normal orders are checked at the current moment: true yields AvailablePlace.Normal and false
     * yields UnavailablePlace.
     */
    private fun resolveNormalOrderArea(place: ComputablePlace): Single<PlaceState> {
        return Single.just(place).flatMap { p ->
            getAreaInfoForPlace(driveRepository, p, ZonedDateTime.now()).map<PlaceState> { isValid ->
                if (isValid) {
                    toDepartureTarget(place)
                } else {
                    toResolvedSpec(place)
                }
            }
        }
    }

    /**
     * Two independent checks are combined: section and reserve-type eligibility from the map, and
     * area availability at the pickup time.
     */
    private fun resolveReserveOrderArea(place: ComputablePlace): Single<PlaceState> {
        val placeState = areaSectionMapSubject
                .firstOrError()
                .map<PlaceState> { areaSection ->
                    val departurePlace = when (place) {
                        is ComputablePlace.Just -> place.source
                        is ComputablePlace.Composite -> place.reversed
                    }

                    // A Composite is looked up by its reverse-geocoded place; no matching section
                    // means unavailable.
                    val foundAreaSection = areaSection.findSection(departurePlace)
                    if (foundAreaSection == null) {
                        toResolvedSpec(place)
                    } else {
                        val reserveLaunchConfig = reserveStateFlow.value
                        if (reserveLaunchConfig.isSome()) {
                            val global = reserveLaunchConfig.unwrap().global
                            // Picks the first capability of the section whose reserve type has
                            // main type AirportType.Normal; an unknown type id is skipped.
                            val airportTypeId = global.capabilityList.getCapabilities(foundAreaSection.id)
                                    .firstOrNull { reserveMode ->
                                        val reserveType = global.reserveTypes.findType(reserveMode.reserveTypeId)
                                        reserveType?.mainType == AirportType.Normal
                                    }
                                    ?.reserveTypeId
                            if (airportTypeId != null) {
                                toReserveTarget(place, foundAreaSection, airportTypeId)
                            } else {
                                toResolvedSpec(place)
                            }
                        } else {
                            toResolvedSpec(place)
                        }
                    }
                }
                .onErrorReturn {
                    // An empty map stream ends as UnresolvedPlace carrying the original source;
                    // any other error becomes UnavailablePlace.
                    if (it is NoSuchElementException) {
                        PlaceState.UnresolvedPlace(
                                when (place) {
                                    is ComputablePlace.Just -> place.source
                                    is ComputablePlace.Composite -> place.source
                                },
                                it
                        )
                    } else {
                        toResolvedSpec(place)
                    }
                }

        // Decides whether getAreaInfo accepts the place at the pickup time; only
        // GetAreaInfoException is turned into false.
        val isAvailable = rxSingle {
            val reserveLaunchConfig = reserveStateFlow.value
            // Used as a number of minutes added to the current time.
            val minutes = appConfigRepository.saveNotificationSettings()
            // 予約時刻が未設定の場合は現在時刻から算出する
            val pickupDate = if (currentPlaceFlow.value != null) {
                currentPlaceFlow.value
            } else {
                // Example: now 10:07:30, minutes 15, availablePeriodStartMinute 30 gives plus 46
                // minutes, so 10:53:30. That time then goes through alignToMinutes, and its
                // seconds and nanos are cleared.
                val now = systemTimeProvider.now()
                val advanced = if (reserveLaunchConfig.isSome()) {
                    now.plusMinutes(minutes + 1L + reserveLaunchConfig.unwrap().user.availablePeriodStartMinute)
                } else {
                    now.plusMinutes(minutes + 1L)
                }
                advanced.alignToMinutes().withSecond(0).withNano(0)
            }
            getAreaInfoForPlace(driveRepository, place, checkNotNull(pickupDate))
                    .onErrorReturn {
                        when (it) {
                            is GetAreaInfoException -> false
                            else -> throw it
                        }
                    }
                    .await()
        }

        // An available spec at a time with no service is downgraded to UnavailablePlace with the
        // same place; all other states pass through unchanged.
        return Singles.zip(placeState, isAvailable)
                .map { (spec, available) ->
                    if (!available && spec is PlaceState.AvailablePlace) {
                        PlaceState.UnavailablePlace(spec.place)
                    } else {
                        spec
                    }
                }
    }

    private fun resolvePlaces(
            source: Flowable<HasCoordinate>,
            orderType: OrderType
    ): Flowable<PlaceState> {
        // flatMapSingle runs lookups concurrently, so results may arrive out of input order; they
        // are delivered on the main thread.
        return source.flatMapSingle { place ->
            // 座標を持つ固定地点の場合、逆ジオコーディングは必要ない
            val computablePlace = if (place is PlaceWithCoordinate &&
                    place.displayNames.ja.isNotEmpty() &&
                    place.displayNames.en.isNotEmpty() &&
                    place.displayNames.ja != place.displayNames.en
            ) {
                // A fixed point with distinct, non-empty Japanese and English names is used as is,
                // with no reverse-geocode call.
                Single.just<ComputablePlace>(ComputablePlace.Just(place))
            } else {
                // rxSingle bridges the suspending lookup; its failure reaches the error mapping
                // below.
                val reversed = rxSingle {
                    reverseGeoRepository.fetchAddressByLocation(place.coordinate)
                }
                reversed.map<ComputablePlace> {
                    ComputablePlace.Composite(place, it)
                }
            }
            // Lookup and I/O failures become UnresolvedPlace so the stream keeps running; other
            // errors are rethrown and end it.
            computablePlace
                    .flatMap { resolveArea(it, orderType) }
                    .onErrorReturn {
                        when (it) {
                            is GetAreaInfoException, is IOException -> PlaceState.UnresolvedPlace(
                                    place,
                                    it
                            )
                            else -> throw it
                        }
                    }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Wraps the departure place for a Composite or a Just in an available normal-order state.
     */
    private fun toDepartureTarget(place: ComputablePlace): PlaceState.AvailablePlace.Normal {
        return when (place) {
            is ComputablePlace.Composite -> PlaceState.AvailablePlace.Normal(compositeDeparturePlace(place))
            is ComputablePlace.Just -> PlaceState.AvailablePlace.Normal(justDeparturePlace(place))
        }
    }

    /**
     * Carries the matched section's id and the chosen reserve type alongside the departure place.
     */
    private fun toReserveTarget(
            place: ComputablePlace,
            areaSection: PrefectureAddress,
            reserveTypeId: ReserveTypeId
    ): PlaceState.AvailablePlace.Reserve {
        return when (place) {
            is ComputablePlace.Composite -> PlaceState.AvailablePlace.Reserve(
                    compositeDeparturePlace(place),
                    areaSection.id,
                    reserveTypeId
            )
            is ComputablePlace.Just -> PlaceState.AvailablePlace.Reserve(
                    justDeparturePlace(place),
                    areaSection.id,
                    reserveTypeId
            )
        }
    }

    /**
     * Builds the unavailable state from the same departure place used for the available cases.
     */
    private fun toResolvedSpec(place: ComputablePlace): PlaceState.UnavailablePlace {
        return when (place) {
            is ComputablePlace.Composite -> PlaceState.UnavailablePlace(compositeDeparturePlace(place))
            is ComputablePlace.Just -> PlaceState.UnavailablePlace(justDeparturePlace(place))
        }
    }

    /**
     * A source that is already a DeparturePlace is kept as is. A SuggestedPlace is merged with its
     * reverse-geocode result. A restored place keeps its pickup location, the other known types
     * get an empty one, and any unknown type throws.
     */
    private fun compositeDeparturePlace(place: ComputablePlace.Composite): DeparturePlace {
        return when (place.source) {
            is DeparturePlace -> place.source
            is SuggestedPlace -> CompositeSuggestedPlace(
                    suggested = place.source,
                    reverseGeocode = place.reversed
            )
            is RestoredDeparturePlace -> AnyDeparturePlace(
                    reversed = place.reversed,
                    pickupLocation = place.source.pickupLocation
            )
            is CoordinatePlace,
            is ReverseGeocodePlace,
            is NearestRoadPlace,
            is ElneViaPlace,
            is GooglePlace -> AnyDeparturePlace(
                    reversed = place.reversed,
                    pickupLocation = ""
            )
            else -> error(
                    "Unexpected place type is detect (${place.source::class.java.simpleName})."
            )
        }
    }

    private fun justDeparturePlace(place: ComputablePlace.Just): DeparturePlace {
        // Treats the Just source as the departure place itself, without wrapping it.
        return place.source as DeparturePlace
    }
}
