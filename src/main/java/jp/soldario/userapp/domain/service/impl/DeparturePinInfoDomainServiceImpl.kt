/*
 * Builds the stream of departure-pin marker states for the map, for normal orders and for
 * reservations. Callers push UI inputs through setUpDownState and setServiceArea into state flows,
 * and departurePinInfo picks a pipeline by order type. Each pipeline maps the order's progress to
 * a phase enum, combines it with the current order and a departure place, and uses flatMapLatest
 * to swap in a per-phase stream, so a phase change cancels the stream of the previous phase.
 * Helpers resolve departure and destination coordinates, estimate an arrival-time range from empty
 * cars near the departure, and build the reservation fare label.
 */
package jp.soldario.userapp.domain.service.impl

import com.google.android.gms.maps.model.LatLng
import app.drivedata.DriveCarState
import app.booking.data.Fare as ReserveFare
import app.booking.data.MeterFareState as FareEstimate
import app.booking.data.ReserveFareInfoData as ReserveFareInfo
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.DestinationPlaceRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.data.repository.ReserveOrderRepository
import jp.soldario.userapp.data.repository.ScheduleRepository
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.model.ui.map.DeparturePinUpDownState
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.extentions.isWithin as isDistanceInRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import app.dispatch2.NormalDispatchOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import app.datasource.CompanyConfigSource
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository
import app.datasource.LegalServiceAreaDbRepository
import state.NormalOrderProgress
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pininfo.DeparturePinInfoDomainService
import app.model.status.MarkerState
import app.search.PlaceSelection
import rx.toV3
import app.di2.ResourceIds
import app.launch.DispatchUpdate as ReserveOrderState
import app.core.StringResources
import datasource.NormalDriveDataDbRepository
import app.booking.PlaceState as TaxiServiceAreaState
import app.booking.WrappingCarContents2 as WrappingCarContent
import app.booking.WrappingCarContentsUtilsKt.findCarType
import taxi.estimateArrivalTime
import kotlin.coroutines.coroutineContext

/**
 * Holds three mutable state flows written by the setters and one arrival-time state that is
 * collected eagerly; every other stream is built cold, fresh on each call.
 */
class DeparturePinInfoDomainServiceImpl(
    internal val resources: StringResources,
    private val appConfigRepository: AppSettingsRepository,
    private val userRepository: UserRepository2,
    private val placeRepository: PlaceSelection,
    private val wrappingCarRepository: WrappingCarRepository,
    private val orderRepository: OrderHistoryRepository,
    private val normalOrderRepository: NormalOrderRepository2,
    private val reserveSlotRepository: ScheduleRepository,
    private val reservePlaceRepository: DestinationPlaceRepository,
    private val reserveOrderRepository: SessionRepository,
    private val reserveRepository: ReserveOrderListRepository,
    private val routeRepository: RouteRepository,
    private val reserveFareInfoRepository: ReserveOrderRepository,
    internal val launchSettingGoogleMapSchemeDbRepository: LaunchSettingGoogleMapSchemeDbRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val companyDbRepository: CompanyConfigSource,
    private val normalDriveDataRepository: NormalDriveDataDbRepository,
) : DeparturePinInfoDomainService {

    /**
     * MainScope runs on the main dispatcher, and the eager stateIn in setupArrivalTimeProcessor
     * starts collecting in it as soon as the instance is constructed.
     */
    private val scope = MainScope()

    /**
     * Read from resources on first access and cached for the life of the instance.
     */
    internal val dateFormat: String by lazy {
        resources.getString(ResourceIds.DATE_FORMAT)
    }

    internal val timeFormat: String by lazy {
        resources.getString(ResourceIds.TIME_FORMAT)
    }

    /**
     * Starts at DOWN and is read only by normalBeforeStream; as a StateFlow it ignores a value
     * equal to the current one, so setting the same state twice emits nothing.
     */
    private val upDownState = MutableStateFlow(DeparturePinUpDownState.DOWN)
    /**
     * Starts at NoPlace and is one of the positional sources of normalBeforeStreamInternal, so a
     * new area re-emits the pin for normal orders.
     */
    private val normalServiceArea = MutableStateFlow<TaxiServiceAreaState>(TaxiServiceAreaState.NoPlace.INSTANCE)
    private val reserveServiceArea = MutableStateFlow<TaxiServiceAreaState>(TaxiServiceAreaState.NoPlace.INSTANCE)

    /**
     * Property initializers run in declaration order, and setupArrivalTimeProcessor needs scope,
     * so this line must stay below scope or stateIn would receive an uninitialized value.
     */
    private val arrivalTime = setupArrivalTimeProcessor()

    override fun setUpDownState(state: DeparturePinUpDownState) {
        upDownState.value = state
    }

    override fun setServiceArea(
        orderType: OrderType,
        serviceArea: TaxiServiceAreaState
    ) {
        // The when covers both order types, so each call updates only the flow that belongs to its
        // type.
        when (orderType) {
            OrderType.NORMAL -> {
                normalServiceArea.value = serviceArea
            }

            OrderType.RESERVATION -> {
                reserveServiceArea.value = serviceArea
            }
        }
    }

    /**
     * Each call builds a new flow chain, so separate collectors do not share upstream work; they
     * share only the state flows above.
     */
    override fun departurePinInfo(orderType: OrderType): Flow<*> {
        return when (orderType) {
            OrderType.NORMAL -> {
                normalDeparturePinInfo()
            }

            OrderType.RESERVATION -> {
                reserveDeparturePinInfo()
            }
        }
    }

    /**
     * A range of arrival estimates that the secondary constructor derives from a single duration.
     */
    data class ArrivalTime(
        val estimatedTimeActual: Duration,
        val estimatedTimeMin: Duration,
        val estimatedTimeMax: Duration,
    ) {
        /**
         * The range runs from one minute below the estimate to two minutes above it, e.g. an
         * estimate of 5 minutes gives actual 5, min 4 and max 7.
         */
        constructor(estimatedTime: Duration) : this(
            estimatedTime,
            estimatedTime - Duration.ofMinutes(1L),
            estimatedTime + Duration.ofMinutes(2L),
        )
    }

    /**
     * The service area name stays a Deferred so the database lookup happens only when a consumer
     * awaits it.
     */
    data class DepInfo(
        val coordinate: LatLng,
        val pref: String,
        val serviceAreaName: Deferred<String?>
    ) {
        data class Seed(
            val depPlace: DeparturePlace,
            val serviceAreaName: Deferred<String?>,
        ) {
            /**
             * Pairs the seed with a resolved coordinate; pref is the departure label's string
             * form, and the same Deferred is shared rather than started again.
             */
            fun withCoordinate(latLng: LatLng) = DepInfo(
                coordinate = latLng,
                pref = depPlace.label.toString(),
                serviceAreaName = serviceAreaName,
            )
        }
    }

    /**
     * An unchecked order takes precedence over the chosen place: its departure point is used only
     * if its reserveCode maps to the requested type, and otherwise the result is null even when a
     * place is set. For example, an unchecked reservation order queried as NORMAL yields null.
     * With no unchecked order, the place's coordinate is used only when isSet holds.
     */
    private fun normalDepartureCoordinate(
        place: DeparturePlace,
        type: OrderType,
        model: OrderModel?,
    ): LatLng? {
        return if (model != null && !model.orderChecked) {
            if (model.reserveCode.toOrderType() === type) {
                model.departurePoint
            } else {
                null
            }
        }
        else if (place.isSet) {
            place.coordinate
        } else null
    }

    /**
     * Follows the same precedence as normalDepartureCoordinate; an unchecked order of the matching
     * type with no destination also yields null.
     */
    private fun normalDestinationCoordinate(
        place: DestinationPlace,
        type: OrderType,
        model: OrderModel?
    ): LatLng? {
        return if (model != null && !model.orderChecked) {
            if (model.reserveCode.toOrderType() === type) {
                model.destination?.destinationPoint
            } else {
                null
            }
        }
        else if (place.isSet) {
            place.coordinate
        } else null
    }

    // サービスエリア名は必要になるまで取得しない
    private suspend fun depSeed(place: DeparturePlace): DepInfo.Seed {
        return DepInfo.Seed(
            depPlace = place,
            serviceAreaName = CoroutineScope(coroutineContext).async(start = CoroutineStart.LAZY) {
                legalServiceAreaDbRepository.findServiceArea(place)?.name
            },
        )
    }

    private val ZonedDateTime.displayDate: String
        get() = throw UnsupportedOperationException()

    /**
     * Dates that fall on the current local date show the TODAY string; any other date is formatted
     * with the given pattern, e.g. tomorrow with the pattern held in dateFormat.
     */
    internal fun ZonedDateTime.formatDate(dateFormat: String): String {
        return if (toLocalDate() == LocalDate.now()) {
            resources.getString(ResourceIds.TODAY)
        } else {
            format(DateTimeFormatter.ofPattern(dateFormat))
        }
    }

    internal fun normalBeforeEtaAndFareInfoStream(
        arrivalTime: ArrivalTime,
        depInfo: DepInfo,
        mode: NormalDispatchMode,
    ): Flow<MarkerState> {
        // Each emission of the route, the dispatch order or the companies builds the pin's ETA
        // range, fare label, extra labels and coupon state at the seed's coordinate.
        return combine(
            routeRepository.observeNormalRouteData().toV3().asFlow(),
            normalOrderRepository.normalOrderDetailFlow(),
            companyDbRepository.observeConfig(),
        ) { routeData, order, companies ->
            NormalBeforeEtaAndFareInfoStream(mode, this, depInfo, arrivalTime)(routeData, order as NormalDispatchOrder, companies)
        }
    }

    private fun normalBeforeStream(
        orderModel: OrderModel?,
        coordinate: LatLng,
        seed: DepInfo.Seed,
    ): Flow<MarkerState> {
        // Null destinations are dropped and repeats are collapsed, so the pin is not rebuilt for
        // an unchanged destination.
        val destinationPlace = placeRepository.destinationStreamFor(OrderType.NORMAL).asFlow()
            .filterNotNull()
            .distinctUntilChanged()
        // combine emits nothing until the destination, the up/down state and the inner pin info
        // have each emitted once; after that, any one of them changing re-emits.
        return combine(
            destinationPlace.map {
                normalDestinationCoordinate(it, OrderType.NORMAL, orderModel)
            },
            upDownState,
            normalBeforeStreamInternal(coordinate, seed).distinctUntilChanged(),
        ) { destination, upDown, pinInfo ->
            NormalBeforeStreamCombine(destination, upDown, pinInfo)
        }
    }

    private fun normalBeforeStreamInternal(
        coordinate: LatLng,
        seed: DepInfo.Seed,
    ): Flow<MarkerState> {
        // The values are read by position, so the order of these sources must match the indexes
        // NormalBeforeStreamCombineFlow casts them to.
        @Suppress("UNCHECKED_CAST")
        return NormalBeforeStreamCombineFlow(this, arrayOf(
            normalOrderRepository.dispatchModeFlow(),
            normalDriveDataRepository.observe(),
            normalOrderRepository.emptyCarLoadingStateFlow(),
            normalServiceArea,
            wrappingCarRepository.contentsFlow.toV3().asFlow().filterNotNull(),
            userRepository.userFlow().distinctUntilChanged(),
        ) as Array<Flow<Any>>, coordinate, seed).flatMapLatest {
            // Each element from NormalBeforeStreamCombineFlow is itself a flow; flatMapLatest
            // collects only the newest one.
            it
        }
    }

    private fun normalDeparturePinInfo(): Flow<MarkerState> {
        // Collapsing repeated phases keeps progress updates within one phase from rebuilding the
        // per-phase stream.
        val normalFlow = normalOrderRepository.observeState()
            .map { NormalFlow.fromOrderState(it) }
            .distinctUntilChanged()
        // The order history is reduced to a nullable model, and each distinct departure becomes a
        // seed through mapLatest, so a new departure cancels the seed still being built for the
        // previous one.
        return combine(
            normalFlow,
            orderRepository.orderHistoryFlow()
                .map { it.orNull() }
                .distinctUntilChanged(),
            placeRepository.departureStreamFor(OrderType.NORMAL).asFlow()
                .filterNotNull()
                .distinctUntilChanged()
                .mapLatest { depSeed(it) },
        ) { flowType, orderModel, seed ->
            normalDepartureCoordinate(seed.depPlace, OrderType.NORMAL, orderModel)?.let { coordinate ->
                when (flowType) {
                    // The per-phase streams are reached only with a non-null departure coordinate;
                    // the order model is passed on so the destination follows the same precedence
                    // rule.
                    NormalFlow.Before -> normalBeforeStream(orderModel, coordinate, seed)
                    NormalFlow.Waiting -> normalWaitingStream(orderModel, coordinate)
                    NormalFlow.Arrival -> flowOf(
                        MarkerState.Appear(coordinate, MarkerState.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
                    )
                    // Finished, boarded and cancelled phases, and a departure that resolves to no
                    // coordinate, both yield a single Empty marker.
                    NormalFlow.Others -> flowOf(MarkerState.Empty.INSTANCE)
                }
            } ?: flowOf(MarkerState.Empty.INSTANCE)
        }.flatMapLatest {
            // A new phase, order or seed cancels the per-phase stream that is running and starts
            // the new one.
            it
        }
    }

    private fun normalWaitingStream(
        orderModel: OrderModel?,
        coordinate: LatLng,
    ): Flow<MarkerState> {
        // Only a change between having and not having the one assigned car emits. Updates with
        // the same state are collapsed before mapping.
        @Suppress("UNCHECKED_CAST")
        return NormalWaitingFlow2(NormalWaitingFlow1(normalDriveDataRepository.observe())
            .distinctUntilChanged(), orderModel, this, coordinate) as Flow<MarkerState>
    }

    internal fun reservationAfterDecisionSlotStream(
        coordinate: LatLng,
        orderModel: ReserveOrder?,
    ): Flow<MarkerState> {
        // The slot's start (or the order's reserved time) is the upper label; the lower info
        // comes from the fare info.
        return combine(
            ReservationAfterSlotFlow(reserveSlotRepository.scheduleFlow()),
            reserveFareInfoRepository.orderModelFlow(),
        ) { start, fareInfo ->
            ReservationAfterSlotLambda(orderModel, this, coordinate)(start as ZonedDateTime?, fareInfo)
        }
    }

    private fun reservationBeforeStream(
        coordinate: LatLng,
        orderModel: ReserveOrder?,
    ): Flow<MarkerState> {
        // transformLatest drops a pending emission when the slot choice changes.
        return ReservationBeforeFlow(reserveOrderRepository.loginStateFlow())
            .distinctUntilChanged()
            .transformLatest {
                ReservationBeforeLambda(coordinate, this@DeparturePinInfoDomainServiceImpl, orderModel)(this, it as Boolean)
            }
    }

    private fun reserveDeparturePinInfo(): Flow<MarkerState> {
        // Reservation progress is reduced to a ReserveFlow phase, and repeats are dropped so the
        // inner stream is rebuilt only when the phase changes.
        val reserveFlow = reserveOrderRepository.authStateFlow()
            .map { ReserveFlow.fromOrderState(it) }
            .distinctUntilChanged()
        // combine waits until the phase, the reservation order and the place source have each
        // emitted once before building a stream.
        return combine(
            reserveFlow,
            reserveRepository.reserveOrderFlow()
                .map { it.orNull() }
                .distinctUntilChanged(),
            reservePlaceRepository.favoritePlacesFlow(),
        ) { flow, orderModel, depPlace ->
            when (flow) {
                // Every reservation phase that shows a pin places it at the coordinate of the
                // value from favoritePlacesFlow.
                ReserveFlow.BeforeReservation -> reservationBeforeStream(depPlace.coordinate, orderModel)
                ReserveFlow.AfterReservation -> reservationAfterDecisionSlotStream(depPlace.coordinate, orderModel)
                ReserveFlow.Waiting -> reserveWaitingStream(depPlace.coordinate, orderModel)
                ReserveFlow.Arrival -> flowOf(
                    MarkerState.Appear(depPlace.coordinate, MarkerState.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
                )
                ReserveFlow.Others -> flowOf(MarkerState.Empty.INSTANCE)
            }
        }.flatMapLatest {
            it
        }
    }

    private fun reserveWaitingStream(
        coordinate: LatLng,
        orderModel: ReserveOrder?
    ): Flow<MarkerState> {
        // Every slot emission produces one pin at the departure, labelled with the slot's start.
        return WaitingPinFlow(reserveSlotRepository.scheduleFlow(), orderModel, this, coordinate)
    }

    // 空車・出発地・注文・ラッピング車情報の変化に合わせて到着予想時間を更新し続ける
    private fun setupArrivalTimeProcessor(): StateFlow<ArrivalTime?> {
        // The four sources must all emit once before the first estimate; until then, and while no
        // car qualifies, the state holds null.
        return combine(
            ArrivalTimeFlow(normalDriveDataRepository.observe().map { it.orNull() }),
            placeRepository.departureStreamFor(OrderType.NORMAL).asFlow()
                .filterNotNull()
                .distinctUntilChanged(),
            orderRepository.orderHistoryFlow().distinctUntilChanged(),
            wrappingCarRepository.contentsFlow.toV3().asFlow().filterNotNull(),
        ) { emptyCar, depPlace, order, contents ->
            val coordinate = normalDepartureCoordinate(depPlace, OrderType.NORMAL, order.orNull())
            // isDispatchable is passed as true, so whether cars are filtered depends only on the
            // wrapping contents being present and the coordinate being non-null.
            calcArrivalTime(emptyCar, contents, coordinate, true)
        }.stateIn(scope, SharingStarted.Eagerly, null)
    }

    /**
     * 配車対象となる空車が存在するかを確認する
     */
    internal fun hasAvailableCar(
        emptyCar: DriveCarState.EmptyCar,
        coordinate: LatLng?,
        contents: Option<WrappingCarContent>,
        isDispatchable: Boolean,
    ): Boolean {
        // Cars are filtered only when a coordinate is known, dispatch is allowed and contents
        // exist; in any other case every empty car counts.
        val cars = if (coordinate != null && isDispatchable && contents.isSome()) {
            emptyCar.driveCarDataList.filter {
                // In the filtering branch, a car without a position can never qualify.
                val carLatLng = it.latLng ?: return@filter false
                val isTarget = findCarType(contents.unwrap(), it.carTypeCode) != null
                // A car qualifies when its type appears in the contents and its distance from the
                // departure lies between 0 and dispatchRadius.
                val isInRange = coordinate.isDistanceInRange(carLatLng, 0.0, contents.unwrap().dispatchRadius.toDouble())
                isTarget && isInRange
            }
        } else {
            emptyCar.driveCarDataList
        }
        // An empty list, whether from no empty cars or from the filter removing all of them, gives
        // false.
        return cars.isNotEmpty()
    }

    /**
     * 対象の空車から到着予想時間を算出する
     * 対象の空車がない場合はnull
     */
    internal suspend fun calcArrivalTime(
        emptyCar: DriveCarState.EmptyCar,
        contents: Option<WrappingCarContent>,
        coordinate: LatLng?,
        isDispatchable: Boolean,
    ): ArrivalTime? {
        // Uses the same filter rules as hasAvailableCar, with the radius read once before the
        // loop.
        val cars = if (isDispatchable && contents.isSome() && coordinate != null) {
            val radius = contents.unwrap().dispatchRadius.toDouble()
            emptyCar.driveCarDataList.filter {
                val carLatLng = it.latLng ?: return@filter false
                findCarType(contents.unwrap(), it.carTypeCode) != null &&
                    coordinate.isDistanceInRange(carLatLng, 0.0, radius)
            }
        } else {
            emptyCar.driveCarDataList
        }
        // The setting is passed as-is to estimateArrivalTime; no qualifying cars, or a null
        // estimate, gives null, and otherwise the single estimate is expanded into an ArrivalTime
        // range.
        val speed = appConfigRepository.getArrivalTimeEstimationAcceptanceRate() as Double?
        return if (cars.isEmpty()) null else estimateArrivalTime(cars, speed)?.let(::ArrivalTime)
    }

    internal fun calcReservationLowerInfo(fareInfo: ReserveFareInfo?): MarkerState.LowerInfo {
        // The reservation's system fee is added to a fixed fare and named in the metered note.
        val currency = fareInfo?.systemFee?.fee ?: Currency.zero
        // A missing fare info and a missing reserve fare both take the null branch below.
        val (lowerFare, additionalInfo) = when (val fare = fareInfo?.reserveFare) {
            is ReserveFare.AirportFlatRateFare -> {
                // Uses the midnight price only when the night charge applies.
                val price = (if (fare.shouldApplyNightCharge) fare.flatRateFareMidNightPrice else fare.flatRateFareNormalPrice).rawValue + currency.rawValue
                MarkerState.FareLabel.Fixed(price) to resources.getString(ResourceIds.FIXED_FARE_LABEL)
            }
            is ReserveFare.MeterFare -> {
                // For a metered fare the system fee is not added to the price; it appears only in
                // the note text.
                val meteredFare = when (val estimate = fare.meterFareState) {
                    is FareEstimate.Fixed ->
                        MarkerState.FareLabel.Approx(estimate.meterPrice.rawValue)
                    is FareEstimate.Idle -> MarkerState.FareLabel.MeterFare.INSTANCE
                }
                // The note is the metered-fare label and the formatted currency note, joined with
                // a single space.
                val additionalInfo = listOf(
                    resources.getString(ResourceIds.METERED_FARE_LABEL),
                    resources.getFormattedString(ResourceIds.CURRENCY_NOTE, "$currency"),
                ).joinToString(" ") { it }
                meteredFare to additionalInfo
            }
            // With no fare information the label falls back to the meter label with an empty note.
            null -> MarkerState.FareLabel.MeterFare.INSTANCE to ""
        }
        // The coupon flag is true only when a system fee exists and reports an applied coupon; a
        // null fee gives false.
        return MarkerState.LowerInfo(
            lowerFare,
            additionalInfo,
            fareInfo?.systemFee?.isAppliedCoupon == true,
        )
    }

    /**
     * The phases of a normal order that decide which pin stream normalDeparturePinInfo runs.
     */
    enum class NormalFlow {
        Before,
        Waiting,
        Arrival,
        Others,
        ;

        companion object NormalFlowFactory {
            /**
             * The when is an expression with no else branch, so every progress type must be
             * listed; a new one will not compile until it is given a phase here.
             */
            fun fromOrderState(orderState: NormalOrderProgress): NormalFlow {
                return when (orderState) {
                    // 注文前ステータス
                    is NormalOrderProgress.Initial,
                    is NormalOrderProgress.Pending,
                    is NormalOrderProgress.Unknown,
                    is NormalOrderProgress.Matched
                    -> Before
                    // その他ステータス
                    is NormalOrderProgress.Boarded,
                    is NormalOrderProgress.Finished,
                    is NormalOrderProgress.Cancelled
                    -> Others
                    // 到着ステータス
                    is NormalOrderProgress.Arrived -> Arrival
                    // 注文済みステータス
                    is NormalOrderProgress.Preparing,
                    is NormalOrderProgress.Waiting,
                    is NormalOrderProgress.Accepted -> Waiting
                }
            }
        }
    }

    /**
     * The phases of a reservation that decide which pin stream reserveDeparturePinInfo runs.
     */
    enum class ReserveFlow {
        BeforeReservation,
        AfterReservation,
        Waiting,
        Arrival,
        Others,
        ;

        companion object ReserveFlowFactory {
            /**
             * Like NormalFlow, this mapping has no else branch, so every reservation state must be
             * assigned a phase explicitly.
             */
            fun fromOrderState(orderState: ReserveOrderState): ReserveFlow {
                // The reservation store's groups: Searching while the reservation waits for its
                // dispatch, Cancelled for a car on its way (or arrived), the rest after the ride.
                return when (orderState) {
                    is ReserveOrderState.Searching -> ReserveFlow.AfterReservation
                    // 予約前ステータス
                    is ReserveOrderState.Before,
                    is ReserveOrderState.Reserving
                    -> ReserveFlow.BeforeReservation
                    // 待機中ステータス
                    is ReserveOrderState.Cancelled -> ReserveFlow.Waiting
                    // その他ステータス
                    is ReserveOrderState.Dispatched,
                    is ReserveOrderState.Riding,
                    is ReserveOrderState.Unknown,
                    is ReserveOrderState.Waiting -> ReserveFlow.Others
                }
            }
        }
    }
}
