package jp.soldario.userapp.domain.service.impl

import com.google.android.gms.maps.model.LatLng
import app.drivedata.DriveCarState
import fare.FareEstimate
import fare.ReserveFare
import fare.ReserveFareInfo
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.DestinationPlaceRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.OrderHistoryRepository as OrderRepository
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
import jp.soldario.userapp.util.extentions.asSafeFlow
import jp.soldario.userapp.util.extentions.isDistanceInRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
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
import state.NormalOrderState
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pininfo.DeparturePinInfoDomainService
import app.model.status.MarkerState as DeparturePinInfo
import app.search.PlaceSelection
import reactive.asObservable
import app.di2.ResourceIds
import app.launch.DispatchUpdate as ReserveOrderState
import app.core.StringResources
import taxi.DispatchCondition
import app.booking.PlaceState as TaxiServiceAreaState
import taxi.WrappingCarContent
import taxi.estimateArrivalTime
import taxi.findCarType
import kotlin.coroutines.coroutineContext

class DeparturePinInfoDomainServiceImpl(
    private val resources: StringResources,
    private val appConfigRepository: AppSettingsRepository,
    private val userRepository: UserRepository2,
    private val placeRepository: PlaceSelection,
    private val wrappingCarRepository: WrappingCarRepository,
    private val orderRepository: OrderRepository,
    private val normalOrderRepository: NormalOrderRepository2,
    private val reserveSlotRepository: ScheduleRepository,
    private val reservePlaceRepository: DestinationPlaceRepository,
    private val reserveOrderRepository: SessionRepository,
    private val reserveRepository: ReserveOrderListRepository,
    private val routeRepository: RouteRepository,
    private val reserveFareInfoRepository: ReserveOrderRepository,
    private val launchSettingGoogleMapSchemeDbRepository: LaunchSettingGoogleMapSchemeDbRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val companyDbRepository: CompanyConfigSource,
) : DeparturePinInfoDomainService {

    private val scope = MainScope()

    private val dateFormat: String by lazy {
        resources.getString(ResourceIds.DATE_FORMAT)
    }

    private val timeFormat: String by lazy {
        resources.getString(ResourceIds.TIME_FORMAT)
    }

    private val upDownState = MutableStateFlow(DeparturePinUpDownState.DOWN)
    private val normalServiceArea = MutableStateFlow<TaxiServiceAreaState>(TaxiServiceAreaState.NoPlace.INSTANCE)
    private val reserveServiceArea = MutableStateFlow<TaxiServiceAreaState>(TaxiServiceAreaState.NoPlace.INSTANCE)

    /**
     * Declared after the other state so the processor is built once all constructor dependencies
     * are in place. Eager sharing starts collecting at construction.
     */
    private val arrivalTime = setupArrivalTimeProcessor()

    override fun setUpDownState(state: DeparturePinUpDownState) {
        upDownState.value = state
    }

    override fun setServiceArea(
        orderType: OrderType,
        serviceArea: TaxiServiceAreaState
    ) {
        when (orderType) {
            OrderType.NORMAL -> {
                normalServiceArea.value = serviceArea
            }

            OrderType.RESERVATION -> {
                reserveServiceArea.value = serviceArea
            }
        }
    }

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

    data class ArrivalTime(
        val estimatedTimeActual: Duration,
        val estimatedTimeMin: Duration,
        val estimatedTimeMax: Duration,
    ) {
        /**
         * Derives the display range from one estimate. The minimum is one minute earlier and the
         * maximum two minutes later, so a 5-minute estimate gives 5, 4 and 7 minutes.
         */
        constructor(estimatedTime: Duration) : this(
            estimatedTime,
            estimatedTime - Duration.ofMinutes(1L),
            estimatedTime + Duration.ofMinutes(2L),
        )
    }

    data class DepInfo(
        val coordinate: LatLng,
        val pref: String,
        val serviceAreaName: Deferred<String?>
    ) {
        data class Seed(
            val depPlace: DeparturePlace,
            val serviceAreaName: Deferred<String?>,
        ) {
            fun withCoordinate(latLng: LatLng) = DepInfo(
                coordinate = latLng,
                pref = depPlace.label.toString(),
                serviceAreaName = serviceAreaName,
            )
        }
    }

    private fun normalDepartureCoordinate(
        place: DeparturePlace,
        type: OrderType,
        model: OrderModel?,
    ): LatLng? {
        // An unchecked order takes precedence over the selected place. If the order's fare type is
        // not the requested type, the result is null even when a place is set, and the caller then
        // hides the pin. The comparison is by identity.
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

    private fun normalDestinationCoordinate(
        place: DestinationPlace,
        type: OrderType,
        model: OrderModel?
    ): LatLng? {
        // Follows the same precedence as the departure coordinate. An unchecked order wins, and a
        // fare-type mismatch yields null.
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

    private fun ZonedDateTime.formatDate(dateFormat: String): String {
        // A date equal to the device's local today is shown with the localized "today" label
        // instead of the pattern.
        return if (toLocalDate() == LocalDate.now()) {
            resources.getString(ResourceIds.TODAY)
        } else {
            format(DateTimeFormatter.ofPattern(dateFormat))
        }
    }

    private fun normalBeforeEtaAndFareInfoStream(
        arrivalTime: ArrivalTime?,
        depInfo: DepInfo,
        mode: NormalDispatchMode,
    ): Flow<DeparturePinInfo> {
        // The route, fare estimate and company sources act purely as triggers. Each emission
        // produces the same default pin at the seed's coordinate.
        return combine(
            routeRepository.observeRoute().asObservable().asFlow(),
            normalOrderRepository.fareEstimateFlow(),
            companyDbRepository.companyFlow(),
        ) { _, _, _ ->
            DeparturePinInfo.Appear(depInfo.coordinate, DeparturePinInfo.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
        }
    }

    private fun normalBeforeStream(
        orderModel: OrderModel?,
        coordinate: LatLng,
        seed: DepInfo.Seed,
    ): Flow<DeparturePinInfo> {
        val destinationPlace = placeRepository.destinationStreamFor(OrderType.NORMAL).asFlow()
            .filterNotNull()
            .distinctUntilChanged()
        // Destination changes and up/down changes only re-trigger the emission. The emitted value
        // is always the latest pin from the internal stream. combine waits until every source has
        // emitted once, so nothing is shown before a destination is set.
        return combine(
            destinationPlace.map {
                normalDestinationCoordinate(it, OrderType.NORMAL, orderModel)
            },
            upDownState,
            normalBeforeStreamInternal(coordinate, seed).distinctUntilChanged(),
        ) { _, _, pinInfo ->
            pinInfo
        }
    }

    private fun normalBeforeStreamInternal(
        coordinate: LatLng,
        seed: DepInfo.Seed,
    ): Flow<DeparturePinInfo> {
        // The values are read by position, so the order of these sources must match the indexes
        // below. The service area (index 3) and the user (index 5) are never read. They only cause
        // the availability check to run again.
        return combine<Any?, Flow<DeparturePinInfo>>(
            normalOrderRepository.dispatchModeFlow(),
            normalOrderRepository.driveCarStateFlow(),
            normalOrderRepository.dispatchConditionFlow(),
            normalServiceArea,
            wrappingCarRepository.contents().asObservable().asFlow().filterNotNull(),
            userRepository.userFlow().distinctUntilChanged(),
        ) { values ->
            val dispatchMode = values[0] as NormalDispatchMode
            // Any car state other than EmptyCar becomes null, which falls through to the plain
            // pin.
            val emptyCar = values[1] as? DriveCarState.EmptyCar
            val condition = values[2] as DispatchCondition
            @Suppress("UNCHECKED_CAST")
            val contents = values[4] as Option<WrappingCarContent>
            if (emptyCar != null && hasAvailableCar(emptyCar, coordinate, contents, condition, true)) {
                // Reads a snapshot of the arrival time. A later estimate does not re-run this
                // branch by itself.
                normalBeforeEtaAndFareInfoStream(arrivalTime.value, seed.withCoordinate(coordinate), dispatchMode)
            } else {
                flowOf(DeparturePinInfo.Appear(coordinate, DeparturePinInfo.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null))
            }
        }.flatMapLatest {
            it
        }
    }

    private fun normalDeparturePinInfo(): Flow<DeparturePinInfo> {
        val normalFlow = normalOrderRepository.orderStateFlow()
            .map { NormalFlow.fromOrderState(it) }
            .distinctUntilChanged()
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
                    NormalFlow.Before -> normalBeforeStream(orderModel, coordinate, seed)
                    NormalFlow.Waiting -> normalWaitingStream(orderModel, coordinate)
                    NormalFlow.Arrival -> flowOf(
                        DeparturePinInfo.Appear(coordinate, DeparturePinInfo.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
                    )
                    NormalFlow.Others -> flowOf(DeparturePinInfo.Empty.INSTANCE)
                }
            } ?: flowOf(DeparturePinInfo.Empty.INSTANCE)
        }.flatMapLatest {
            it
        }
    }

    private fun normalWaitingStream(
        orderModel: OrderModel?,
        coordinate: LatLng,
    ): Flow<DeparturePinInfo> {
        // Only a change between having and not having an empty car emits. Updates with the same
        // state are collapsed before mapping.
        return normalOrderRepository.driveCarStateFlow()
            .map { it as? DriveCarState.EmptyCar }
            .distinctUntilChanged()
            .map {
                DeparturePinInfo.Appear(coordinate, DeparturePinInfo.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
            }
    }

    private fun reservationAfterDecisionSlotStream(
        coordinate: LatLng?,
        orderModel: ReserveOrder?,
    ): Flow<DeparturePinInfo> {
        // Slot changes only re-trigger the emission. The lower info comes from the fare info
        // alone.
        return combine(
            reserveSlotRepository.scheduleFlow(),
            reserveFareInfoRepository.fareInfoFlow(),
        ) { _, fareInfo ->
            DeparturePinInfo.Appear(
                coordinate,
                DeparturePinInfo.EtaLabel.PickupToSpecifiedPlace.INSTANCE,
                calcReservationLowerInfo(fareInfo),
            )
        }
    }

    private fun reservationBeforeStream(
        coordinate: LatLng?,
        orderModel: ReserveOrder?,
    ): Flow<DeparturePinInfo> {
        // transformLatest drops a pending emission when the editing order changes.
        return reserveOrderRepository.logoutStateFlow()
            .distinctUntilChanged()
            .transformLatest {
                emit(DeparturePinInfo.Appear(coordinate, DeparturePinInfo.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null))
            }
    }

    private fun reserveDeparturePinInfo(): Flow<DeparturePinInfo> {
        val reserveFlow = reserveOrderRepository.authStateFlow()
            .map { ReserveFlow.fromOrderState(it) }
            .distinctUntilChanged()
        return combine(
            reserveFlow,
            reserveRepository.reserveOrderFlow()
                .map { it.orNull() }
                .distinctUntilChanged(),
            reservePlaceRepository.favoritePlacesFlow(),
        ) { flow, orderModel, depPlace ->
            when (flow) {
                ReserveFlow.BeforeReservation -> reservationBeforeStream(depPlace.coordinate, orderModel)
                ReserveFlow.AfterReservation -> reservationAfterDecisionSlotStream(depPlace.coordinate, orderModel)
                ReserveFlow.Waiting -> reserveWaitingStream(depPlace.coordinate, orderModel)
                ReserveFlow.Arrival -> flowOf(
                    DeparturePinInfo.Appear(depPlace.coordinate, DeparturePinInfo.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
                )
                ReserveFlow.Others -> flowOf(DeparturePinInfo.Empty.INSTANCE)
            }
        }.flatMapLatest {
            it
        }
    }

    private fun reserveWaitingStream(
        coordinate: LatLng?,
        orderModel: ReserveOrder?
    ): Flow<DeparturePinInfo> {
        // Every slot emission produces the same default pin. The slot value itself is not used.
        return reserveSlotRepository.scheduleFlow().map {
            DeparturePinInfo.Appear(coordinate, DeparturePinInfo.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
        }
    }

    // 空車・出発地・注文・ラッピング車情報の変化に合わせて到着予想時間を更新し続ける
    private fun setupArrivalTimeProcessor(): StateFlow<ArrivalTime?> {
        return combine(
            normalOrderRepository.driveCarStateFlow().asSafeFlow().filterIsInstance<DriveCarState.EmptyCar>(),
            placeRepository.departureStreamFor(OrderType.NORMAL).asFlow()
                .filterNotNull()
                .distinctUntilChanged(),
            orderRepository.orderHistoryFlow().distinctUntilChanged(),
            wrappingCarRepository.contents().asObservable().asFlow().filterNotNull(),
        ) { emptyCar, depPlace, order, contents ->
            val coordinate = normalDepartureCoordinate(depPlace, OrderType.NORMAL, order.orNull())
            // This returns null when no car qualifies, which then replaces any earlier estimate.
            calcArrivalTime(emptyCar, contents, coordinate, true)
        }.stateIn(scope, SharingStarted.Eagerly, null)
    }

    /**
     * 配車対象となる空車が存在するかを確認する
     */
    private fun hasAvailableCar(
        emptyCar: DriveCarState.EmptyCar,
        coordinate: LatLng?,
        contents: Option<WrappingCarContent>,
        condition: DispatchCondition,
        isDispatchable: Boolean,
    ): Boolean {
        // With an unrestricted condition and no dispatch filtering, cars are counted as available
        // without looking at the list.
        if (condition.isUnrestricted && !isDispatchable) {
            return true
        }
        // A car counts only if it has a position, its type appears in the wrapping contents, and
        // it lies between 0 and dispatchRadius from the departure point. Cars without a position
        // are skipped.
        val cars = if (coordinate != null && isDispatchable) {
            emptyCar.carDataList.filter {
                val carLatLng = it.latLng ?: return@filter false
                val isTarget = contents.unwrap().findCarType(it.carTypeCode) != null
                val isInRange = coordinate.isDistanceInRange(carLatLng, 0.0, contents.unwrap().dispatchRadius)
                isTarget && isInRange
            }
        } else {
            emptyCar.carDataList
        }
        // An empty car list, or a list where nothing passes the filter, returns false.
        return cars.isNotEmpty()
    }

    /**
     * 対象の空車から到着予想時間を算出する
     * 対象の空車がない場合はnull
     */
    private suspend fun calcArrivalTime(
        emptyCar: DriveCarState.EmptyCar,
        contents: Option<WrappingCarContent>,
        coordinate: LatLng?,
        isDispatchable: Boolean,
    ): ArrivalTime? {
        // Filtering applies only when contents are defined and a coordinate exists. Otherwise
        // every empty car is used for the estimate.
        val cars = if (isDispatchable && contents.isSome() && coordinate != null) {
            val radius = contents.unwrap().dispatchRadius
            emptyCar.carDataList.filter {
                val carLatLng = it.latLng ?: return@filter false
                contents.unwrap().findCarType(it.carTypeCode) != null &&
                    coordinate.isDistanceInRange(carLatLng, 0.0, radius)
            }
        } else {
            emptyCar.carDataList
        }
        val speed = appConfigRepository.getAverageCarSpeed()
        // An empty list yields null, so no range is shown. estimateArrivalTime is given the
        // configured average speed.
        return if (cars.isEmpty()) null else ArrivalTime(estimateArrivalTime(cars, speed))
    }

    private fun calcReservationLowerInfo(fareInfo: ReserveFareInfo?): DeparturePinInfo.LowerInfo {
        // Expired fare info gives an empty currency, but its fare is still shown below.
        val currency = fareInfo?.takeUnless { it.isExpired }?.setting?.currency ?: Currency.empty()
        val (lowerFare, additionalInfo) = when (val fare = fareInfo?.fare) {
            is ReserveFare.Fixed -> {
                // Uses the discounted price only when the discount flag is set.
                val price = (if (fare.isDiscounted) fare.discountedPrice else fare.price).value + currency.value
                DeparturePinInfo.FareLabel.Fixed(price) to resources.getString(ResourceIds.FIXED_FARE_LABEL)
            }
            is ReserveFare.Metered -> {
                val meteredFare = when (val estimate = fare.estimate) {
                    is FareEstimate.Available ->
                        DeparturePinInfo.FareLabel.Approx(estimate.fareTable.calculate(fare.distance).value)
                    is FareEstimate.Unavailable -> DeparturePinInfo.FareLabel.MeterFare.INSTANCE
                }
                // The metered label and the currency note are joined with a single space.
                val additionalInfo = listOf(
                    resources.getString(ResourceIds.METERED_FARE_LABEL),
                    resources.getString(ResourceIds.CURRENCY_NOTE, "$currency"),
                ).joinToString(" ") { it }
                meteredFare to additionalInfo
            }
            // With no fare info, nothing is shown and the label is an empty string.
            null -> DeparturePinInfo.FareLabel.MeterFare.INSTANCE to ""
        }
        return DeparturePinInfo.LowerInfo(
            lowerFare,
            additionalInfo,
            fareInfo?.setting?.isNoteVisible == true,
        )
    }

    enum class NormalFlow {
        Before,
        Waiting,
        Arrival,
        Others,
        ;

        companion object NormalFlowFactory {
            fun fromOrderState(orderState: NormalOrderState): NormalFlow {
                // Branch order matters because when takes the first match. Riding and Arrived must
                // come before the Dispatched catch-all, or they would be classed as Waiting.
                return when (orderState) {
                    // 注文前ステータス
                    is NormalOrderState.NotOrdered,
                    is NormalOrderState.Selecting,
                    is NormalOrderState.Ordering,
                    is NormalOrderState.OrderFailed,
                    is NormalOrderState.Matching
                    -> Before
                    // その他ステータス
                    is NormalOrderState.Dispatched.Riding,
                    is NormalOrderState.Completed,
                    is NormalOrderState.Canceled
                    -> Others
                    // 到着ステータス
                    is NormalOrderState.Dispatched.Arrived -> Arrival
                    // 注文済みステータス
                    is NormalOrderState.Dispatched -> Waiting
                }
            }
        }
    }

    enum class ReserveFlow {
        BeforeReservation,
        AfterReservation,
        Waiting,
        Arrival,
        Others,
        ;

        companion object ReserveFlowFactory {
            fun fromOrderState(orderState: ReserveOrderState): ReserveFlow {
                // Editing.Decided is listed before Editing so a decided edit counts as after
                // reservation. If it were placed after Editing, the Editing branch would catch it
                // as before reservation.
                return when (orderState) {
                    is ReserveOrderState.Editing.Decided,
                    is ReserveOrderState.Reserved -> ReserveFlow.AfterReservation
                    // 予約前ステータス
                    is ReserveOrderState.NotReserved,
                    is ReserveOrderState.Selecting,
                    is ReserveOrderState.Confirming,
                    is ReserveOrderState.Editing
                    -> ReserveFlow.BeforeReservation
                    // 待機中ステータス
                    is ReserveOrderState.Dispatched.Assigned,
                    is ReserveOrderState.Dispatched.Approaching -> ReserveFlow.Waiting
                    // 到着ステータス
                    is ReserveOrderState.Dispatched.Arrived -> ReserveFlow.Arrival
                    // その他ステータス
                    is ReserveOrderState.Dispatched.Riding,
                    is ReserveOrderState.Completed,
                    is ReserveOrderState.Canceled -> ReserveFlow.Others
                }
            }
        }
    }
}
