/*
 * Keeps the departure and destination of a reservation order under the RESERVATION order type.
 * Write calls pass each place through the place corrector before storing it in the place
 * selection, while fetch and search calls only correct it. State flows started eagerly in the
 * given scope expose the stored departure, the stored destination, a departure point built from
 * the observed service area, and a destination point that pairs the stored destination with the
 * area-section map. Points carry Unset, Corrected or Failed, and correction errors inside the
 * point builders are logged and turned into Failed points instead of being thrown.
 */
package jp.soldario.userapp.data.repository

import app.booking.AreaSectionMap
import app.booking.PlaceState
import app.booking.data.CorrectedPlaceState
import app.booking.data.DeparturePoint as DeparturePoint2
import app.booking.data.DestinationPoint as DestinationPoint2
import app.booking.data.OrderActionMarker
import app.search.PlaceSelection
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import jp.soldario.userapp.state.OrderType
import logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx2.await
import places.RestoredDeparturePlace
import places.RestoredDestinationPlace

/**
 * 予約注文の出発地・目的地を扱うリポジトリ
 */
internal class ReservePlaceRepositoryImpl(
    private val scope: CoroutineScope,
    serviceAreaDomainService: ServiceAreaDomainService,
    private val placeRepository: PlaceSelection,
    reserveRepository: ReserveOrderListRepository,
    private val placeCorrectorDomainService: PlaceCorrectorDomainService
) : DestinationPlaceRepository {
    /**
     * Corrects the place first and stores only the corrected result; if the awaited correction
     * throws, the exception leaves this method and nothing is stored.
     */
    override suspend fun updateDeparturePlace(place: RestoredDeparturePlace) {
        val place =
            placeCorrectorDomainService.correctDeparturePlace(place).await()

        placeRepository.setDeparturePlace(OrderType.RESERVATION, place)
    }

    /**
     * Returns the corrected departure place without storing it, so the stored reservation
     * departure is left unchanged.
     */
    override suspend fun fetchPlaceDetails(destinationPlace: RestoredDeparturePlace): DeparturePlace =
        placeCorrectorDomainService.correctDeparturePlace(destinationPlace).await()

    override fun destinationStateFlow(): StateFlow<DestinationPlace> {
        return destinationState
    }

    /**
     * Starts collecting at construction and holds NoPlace until the departure stream of the
     * RESERVATION order type emits.
     */
    private val departurePlaceState: StateFlow<DeparturePlace> = placeRepository.departureStreamFor(
        OrderType.RESERVATION
    )
        .asFlow()
        .stateIn(scope, SharingStarted.Eagerly, NoPlace)

    /**
     * Returns the stored departure state flow as it stands, with no correction.
     */
    override fun favoritePlacesFlow(): StateFlow<DeparturePlace> {
        return departurePlaceState
    }

    /**
     * Same order as the departure update: the corrected destination is stored, and a failed
     * correction stores nothing.
     */
    override suspend fun updateDestinationPlace(place: RestoredDestinationPlace) {
        val place = placeCorrectorDomainService.correctDestinationPlace(place).await()

        placeRepository.setDestinationPlace(OrderType.RESERVATION, place)
    }

    /**
     * Must stay declared before currentDestinationPointObserver, because that property reads it
     * through destinationStateFlow() while the object is being built, and a later declaration
     * would still be null at that point.
     */
    private val destinationState: StateFlow<DestinationPlace> = placeRepository
        .destinationStreamFor(OrderType.RESERVATION)
        .asFlow()
        .stateIn(scope, SharingStarted.Eagerly, NoPlace)

    /**
     * Each service-area emission is mapped through toDeparturePoint, which suspends on correction,
     * and an empty DeparturePoint2 is held until the first emission.
     */
    private val destinationPointState: StateFlow<DeparturePoint2> =
        serviceAreaDomainService.observeServiceArea(OrderType.RESERVATION)
            .asFlow()
            .map { it.toDeparturePoint() }
            .stateIn(scope, SharingStarted.Eagerly, DeparturePoint2())

    override fun destinationFlow(): StateFlow<DeparturePoint2> = destinationPointState

    /**
     * Recomputed whenever either the stored destination or the area-section map emits, using the
     * latest value of each; an empty DestinationPoint2 is held until both have emitted.
     */
    private val currentDestinationPointObserver: StateFlow<DestinationPoint2> = destinationStateFlow()
        .combine(reserveRepository.areaSectionMapFlow()) { destination, areaSectionMap ->
            destination.toDestinationPoint(areaSectionMap)
        }
        .stateIn(scope, SharingStarted.Eagerly, DestinationPoint2())

    override suspend fun getDestinationPoint(
        place: DestinationPlace,
        nearestAreaSectionId: AreaSectionId?
    ): DestinationPoint2 {
        // A place with no value set skips correction and is reported as Unset with no area
        // section.
        if (!place.isSet) {
            return DestinationPoint2(
                place = NoPlace,
                areaSectionId = null,
                correctedPlaceState = CorrectedPlaceState.Unset.INSTANCE
            )
        }

        return try {
            val destinationPlace =
                placeCorrectorDomainService.correctDestinationPlace(place).await()

            // The caller's nearestAreaSectionId is passed through unchanged; this method does not
            // look it up.
            DestinationPoint2(
                place = destinationPlace,
                areaSectionId = nearestAreaSectionId,
                correctedPlaceState = CorrectedPlaceState.Corrected.INSTANCE
            )
        } catch (e: Throwable) {
            // Any error, including one from await, is only logged, and the result becomes a Failed
            // point with NoPlace.
            ErrorLogger.d(e)

            DestinationPoint2(
                place = NoPlace,
                areaSectionId = null,
                correctedPlaceState = CorrectedPlaceState.Failed.INSTANCE
            )
        }
    }

    /**
     * Corrects the destination and returns it without storing it.
     */
    override suspend fun searchPlaces(place: RestoredDestinationPlace): DestinationPlace {
        return placeCorrectorDomainService.correctDestinationPlace(place).await()
    }

    override fun recentPlacesFlow(): StateFlow<DestinationPoint2> {
        return currentDestinationPointObserver
    }

    /**
     * Stores the given destination under the RESERVATION order type as it is, without correction.
     */
    override suspend fun deleteDestinationPlace(destination: DestinationPlace) {
        placeRepository.setDestinationPlace(OrderType.RESERVATION, destination)
    }

    /**
     * @throws IllegalStateException NormalPlace の場合
     */
    private suspend fun PlaceState.toDeparturePoint(): DeparturePoint2 {
        // The Normal case throws and sits outside any try in this function, so its exception
        // leaves toDeparturePoint and the flow mapping that calls it.
        return when (this) {
            is PlaceState.AvailablePlace.Normal -> throw IllegalStateException(
                "Will not be in Normal state."
            )

            is PlaceState.AvailablePlace.Reserve -> {
                // For a Reserve place the area section and reserve type are kept, and the marker
                // is OrderActionOne whether correction succeeds or fails.
                try {
                    val departurePlace = placeCorrectorDomainService.correctDeparturePlace(
                        this.place
                    ).await()

                    DeparturePoint2(
                        place = departurePlace,
                        areaSectionId = areaSectionId,
                        reserveTypeId = reserveTypeId,
                        correctedPlaceState = CorrectedPlaceState.Corrected.INSTANCE,
                        serviceAreaState = OrderActionMarker.OrderActionOne.INSTANCE
                    )
                } catch (e: Throwable) {
                    ErrorLogger.d(e)

                    // On failure the uncorrected place from the state is kept rather than NoPlace,
                    // so the point still has a location but is marked Failed.
                    DeparturePoint2(
                        place = place,
                        areaSectionId = areaSectionId,
                        reserveTypeId = reserveTypeId,
                        correctedPlaceState = CorrectedPlaceState.Failed.INSTANCE,
                        serviceAreaState = OrderActionMarker.OrderActionOne.INSTANCE
                    )
                }
            }

            is PlaceState.UnavailablePlace -> {
                // Unavailable places are still corrected but carry no area section or reserve
                // type, and they get OrderActionFour.
                try {
                    val departurePlace = placeCorrectorDomainService.correctDeparturePlace(
                        this.place
                    ).await()

                    DeparturePoint2(
                        place = departurePlace,
                        areaSectionId = null,
                        reserveTypeId = null,
                        correctedPlaceState = CorrectedPlaceState.Corrected.INSTANCE,
                        serviceAreaState = OrderActionMarker.OrderActionFour.INSTANCE
                    )
                } catch (e: Throwable) {
                    ErrorLogger.d(e)

                    DeparturePoint2(
                        place = place,
                        areaSectionId = null,
                        reserveTypeId = null,
                        correctedPlaceState = CorrectedPlaceState.Failed.INSTANCE,
                        serviceAreaState = OrderActionMarker.OrderActionFour.INSTANCE
                    )
                }
            }

            is PlaceState.NoPlace -> {
                // With no place there is nothing to correct, so the result is Unset with
                // OrderActionThree.
                DeparturePoint2(
                    place = NoPlace,
                    areaSectionId = null,
                    reserveTypeId = null,
                    correctedPlaceState = CorrectedPlaceState.Unset.INSTANCE,
                    serviceAreaState = OrderActionMarker.OrderActionThree.INSTANCE
                )
            }

            is PlaceState.UnresolvedPlace -> {
                // An unresolved place also skips correction and yields NoPlace and Unset, but it
                // shares OrderActionFour with unavailable places.
                DeparturePoint2(
                    place = NoPlace,
                    areaSectionId = null,
                    reserveTypeId = null,
                    correctedPlaceState = CorrectedPlaceState.Unset.INSTANCE,
                    serviceAreaState = OrderActionMarker.OrderActionFour.INSTANCE
                )
            }
        }
    }

    /**
     * 座標がない場所は補正せず未設定として返す
     */
    private suspend fun DestinationPlace.toDestinationPoint(areaSectionMap: AreaSectionMap): DestinationPoint2 {
        // The same three outcomes as getDestinationPoint, except that the area section is looked
        // up from the map here instead of being passed in.
        return if (isSet) {
            try {
                val destinationPlace =
                    placeCorrectorDomainService.correctDestinationPlace(this)
                        .await()

                // The section is looked up from the receiver before correction, not from the
                // corrected place, and a missing section gives a null areaSectionId while the
                // point stays Corrected.
                val areaSection = areaSectionMap.findSection(this)

                DestinationPoint2(
                    place = destinationPlace,
                    areaSectionId = areaSection?.id,
                    correctedPlaceState = CorrectedPlaceState.Corrected.INSTANCE
                )
            } catch (e: Throwable) {
                // An error from either the correction or the section lookup lands here, since both
                // calls are inside the try.
                ErrorLogger.d(e)

                DestinationPoint2(
                    place = NoPlace,
                    areaSectionId = null,
                    correctedPlaceState = CorrectedPlaceState.Failed.INSTANCE
                )
            }
        } else {
            DestinationPoint2(
                place = NoPlace,
                areaSectionId = null,
                correctedPlaceState = CorrectedPlaceState.Unset.INSTANCE
            )
        }
    }
}
