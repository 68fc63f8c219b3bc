/*
 * Keeps one observable fare summary for a reservation: the base fare, pickup or flat-rate fees,
 * discounts and the system fee. At construction, a coroutine launched in the given scope combines
 * the place, slot, active-order, route, company-config, payment and flat-rate fee-list flows into
 * a Fare and a SystemFee, and writes each result into one shared MutableStateFlow.
 * saveReserveOrder rebuilds the same pieces from a stored ReserveOrder and emits into that same
 * state, so whichever path writes last wins. Both paths share the private helpers. These prefer a
 * predetermined route over a meter route and fall back to zero, a default rate or Idle when
 * neither route exists.
 */
package jp.soldario.userapp.data.repository

import app.booking.Company
import app.booking.CouponLists
import app.booking.FeeDisplay
import app.booking.ReserveLaunchConfig
import app.booking.CarFareCurrencyKt.summarizeCurrency
import app.datasource.CompanyConfigSource
import app.datasource.LegalServiceAreaDbRepository
import app.booking.data.DeparturePoint as DeparturePoint2
import app.booking.data.DestinationPoint as DestinationPoint2
import app.booking.data.Fare
import app.booking.data.MeterFareState
import app.booking.data.ReserveFareInfoData
import app.booking.data.SlotData
import app.booking.data.SystemFee
import app.storage.FlatRateFeeStore
import flatrate.FlatRateFeeList
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.DeparturePoint
import jp.soldario.userapp.domain.model.DestinationPoint
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.SubscriptionDiscountType
import jp.soldario.userapp.domain.model.TimeType
import jp.soldario.userapp.domain.model.maxInitialFeeOrNull
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.FlatRateFeeMapper.toFlatRateFeeItem
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.domain.model.CouponResolver.resolveAppliedCoupon
import jp.soldario.userapp.model.datastore.local.config.DiscountInfo
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import places.DestinationPlaceKt.toAnyDestinationPlace
import placekind.DestinationKind
import app.rx.isNightOrShift

/**
 * The fare pipeline started in init is collected in the scope passed here, so it keeps updating
 * fareInfoState for as long as that scope is active.
 */
class ReserveFareInfoRepositoryImpl(
    scope: CoroutineScope,
    userRepository : UserRepository2,
    private val reservePlaceRepository: DestinationPlaceRepository,
    reserveSlotRepository: ScheduleRepository,
    private val reserveRouteDataRepository : RouteRepository2,
    reserveRepository: ReserveOrderListRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val companyDbRepository: CompanyConfigSource,
    flatRateFeeListRepository : FlatRateFeeStore,
    reservePaymentRepository : ReservePaymentRepository
) : ReserveOrderRepository {

    /**
     * Starts at null and stays null until every upstream of the init pipeline has emitted at least
     * once or saveReserveOrder emits, so readers must treat null as no fare yet.
     */
    private val fareInfoState = MutableStateFlow<ReserveFareInfoData?>(null)
    /**
     * Read-only view handed out by orderModelFlow, so only this class writes the state.
     */
    private val fareInfoFlow: StateFlow<ReserveFareInfoData?> = fareInfoState.asStateFlow()

    /**
     * FlatRateDestinationPlace maps to FlatRate and every other place type maps to Normal;
     * repeated values are not filtered out before reserveOrderFlow exposes them.
     */
    private val placeFlow = reservePlaceRepository.recentPlacesFlow()
        .map {
            when(it.place) {
                is FlatRateDestinationPlace -> DestinationKind.FlatRate
                else -> DestinationKind.Normal
            }
        }

    init {
        // The slot flow is a StateFlow, so an unchanged slot does not recompute the fare or refetch
        // the service area; no fare is computed before a slot is chosen.
        val reserveSlotFlow = reserveSlotRepository.scheduleFlow().filterNotNull()

        // Each element of values is cast by position, so the order of the sources in this list
        // must match the indices read below; inserting or reordering a source shifts every cast.
        // The transform runs again on any upstream emission and suspends in helpers that call
        // refreshConfig.
        val reservePlaceFlow = combine(
            reservePlaceRepository.destinationFlow(),
            reservePlaceRepository.recentPlacesFlow(),
            reserveSlotFlow,
            reserveRepository.activeReserveOrdersFlow()
                .filter { it.isSome() }.map { it.unwrap() },
            reserveRouteDataRepository.routeStateFlow(),
            companyDbRepository.observeConfig(),
        ) { values ->

            val departurePoint = values[0] as DeparturePoint2
            val destinationPoint = values[1] as DestinationPoint2
            val reserveSlot = values[2] as SlotData
            // Index 3 is the unwrapped value of activeReserveOrdersFlow; empty values were
            // filtered out upstream, so the whole combine waits until one arrives.
            val userLaunch = values[3] as ReserveLaunchConfig
            val route = values[4] as RouteData
            @Suppress("UNCHECKED_CAST")
            val company = values[5] as List<Company>
            // A departure with no service area gives null, which below drives the distance
            // threshold to zero and the pickup fee to a zero display.
            val serviceArea = legalServiceAreaDbRepository.findServiceArea(departurePoint.place)
            // The result feeds both the night surcharge inside createFare and the flat-rate fare
            // built below.
            val isNight = isNightOrShift(reserveSlot.startDateTime, route.selectedRoute.requireTime.toLong())

            // The departure label serves as the company-name key, and createFare matches companies
            // by it together with the service-area name.
            val fare = createFare(
                route,
                company,
                departurePoint.place.label.toString(),
                serviceArea?.name,
                isNight
            )
            val distancedDiscountThreshold = if (serviceArea == null) {
                Currency.zero
            } else {
                createDistancedDiscountThresholdPlace(serviceArea, departurePoint.place) ?: Currency.zero
            }
            // All three values come from the predetermined route if present, otherwise from the
            // meter route; with a null-object route the fees are zero and the rate is 10.
            val distancedDiscount = getDistancedDiscountFee(route)
            val discountRate = getDisabilityDiscountRate(route)
            val currencyDiscount = getDisabilityDiscountFee(route)

            val destinationPlace = destinationPoint.place
            // When the departure has no area section or the table has no fee for this reserve
            // type, the meter fare is used.
            val flatRateFee = (destinationPlace as? FlatRateDestinationPlace)?.let { place ->
                val flatRateFees = departurePoint.areaSectionId?.let {
                    userLaunch.global.capabilityList.getCapabilities(it)
                } ?: emptyList()
                // Only the first capability whose reserveTypeId matches is used; later duplicates
                // are ignored.
                flatRateFees.firstOrNull { it.reserveTypeId == place.reserveTypeId }
            }
            // A non-null entry means a flat-rate destination, so the fare gets both the normal and
            // the midnight fee plus isNight. Only this branch receives the disability currency
            // discount.
            if (flatRateFee != null) {
                Fare.AirportFlatRateFare.create(
                    fare,
                    flatRateFee.flatRateFees.getFee(TimeType.NORMAL),
                    flatRateFee.flatRateFees.getFee(TimeType.MIDNIGHT),
                    isNight,
                    distancedDiscountThreshold,
                    distancedDiscount,
                    discountRate,
                    currencyDiscount,
                )
            } else {
                // The pickup fee range exists only on the meter path, so it is not computed for
                // flat-rate fares.
                val pickupFeeRange = if (serviceArea == null) {
                    FeeDisplay.DEFAULT.ofFee(Currency.zero)
                } else {
                    createPickupFeeRange(serviceArea, departurePoint.place) ?: FeeDisplay.DEFAULT.ofFee(Currency.zero)
                }
                Fare.MeterFare.create(
                    fare,
                    pickupFeeRange,
                    distancedDiscountThreshold,
                    distancedDiscount,
                    discountRate,
                )
            }
        }

        // Uses a typed five-way combine, so no casts are needed. The system fee is recomputed
        // whenever the payment choice or the stored flat-rate fee list changes, as well as on
        // place or slot changes.
        val systemFeeObserver = combine(
            reservePlaceRepository.destinationFlow(),
            reservePlaceRepository.recentPlacesFlow(),
            reserveSlotRepository.scheduleFlow().filterNotNull(),
            reservePaymentRepository.reservePaymentFlow(),
            flatRateFeeListRepository.dataSource.asFlow(),
        ) { departurePoint, destinationPoint, reserveSlot, reservePaymentMethod, flatRateFeeList ->
            val appliedCoupon = when (val paymentMethod = reservePaymentMethod?.source) {
                is PaymentMethod.Private.CreditCard -> paymentMethod.appliedCoupon
                is PaymentMethod.Business.Billing -> paymentMethod.appliedCoupon
                else -> AppliedCoupon.None
            }
            // The coupon above is taken only from private credit-card and business-billing
            // payments; any other source, or a null one, counts as AppliedCoupon.None.
            val destinationPlace = destinationPoint.place
            // Precedence: a system-fee-free coupon zeroes the fee before any flat-rate lookup.
            // Next, a flat-rate destination takes the fee of the entry that matches both reserve
            // type and departure area section. Otherwise the slot's own fee applies.
            val systemFeeFee = if (appliedCoupon is AppliedCoupon.Applied &&
                appliedCoupon.discountType == CouponDiscountType.RESERVE_SYSTEM_FEE_FREE
            ) {
                Currency(0)
            } else if (destinationPlace is FlatRateDestinationPlace) {
                // If getOrNull gives null, or no entry matches, the chain ends in Currency.zero.
                flatRateFeeList.getOrNull()
                    ?.flatRateReserveFeeList
                    ?.map { toFlatRateFeeItem(it) }
                    ?.let { FlatRateFeeList(it) }
                    ?.firstOrNull {
                        it.reserveTypeId == destinationPlace.reserveTypeId &&
                            it.areaSectionId == departurePoint.areaSectionId
                    }
                    ?.flatRateReserveFee ?: Currency.zero
            } else {
                reserveSlot.fee
            }
            // A system-fee-free coupon also sets the fare-discount flag; an UNKNOWN coupon type or
            // no coupon leaves it false.
            val hasFareDiscount = if (appliedCoupon is AppliedCoupon.Applied) {
                when (appliedCoupon.discountType) {
                    CouponDiscountType.RESERVE_SYSTEM_FEE_FREE,
                    CouponDiscountType.FARE_DISCOUNT -> true
                    CouponDiscountType.UNKNOWN -> false
                }
            } else {
                false
            }
            SystemFee(systemFeeFee, hasFareDiscount)
        }

        // Emits nothing until the user, fare and system-fee flows have each produced a value; the
        // premium flag fills the first field of ReserveFareInfoData.
        combine(
            userRepository.userFlow().map { it.isPremium },
            reservePlaceFlow,
            systemFeeObserver,
        ){ disability, fare, systemFee ->
            ReserveFareInfoData(disability, fare, systemFee)
        }.onEach {
            // This overwrites any value saveReserveOrder emitted earlier.
            fareInfoState.value = it
        }.launchIn(scope)
    }

    override fun reserveOrderFlow(): Flow<DestinationKind> {
        return placeFlow
    }

    /**
     * Rebuilds the fare info from a stored reservation instead of the live selection flows and
     * pushes it into the shared state; the next emission of the init pipeline replaces it again.
     */
    override suspend fun saveReserveOrder(
        reserveOrder: ReserveOrder,
        orderModel: OrderModel?,
        userLaunch: ReserveLaunchConfig,
        couponLists: CouponLists,
    ) {

        reserveOrder.departurePoint.let {
            val departurePoint = DeparturePoint.converter.toRestoredPlace(it)
            // Resolves the stored departure into a detailed place, which suspends; its label and
            // display names drive the company matching below.
            val departurePlace = reservePlaceRepository.fetchPlaceDetails(departurePoint)

            // The order model only supplies the destination when it is this order (same order
            // number); otherwise the destination comes from the reserve order itself.
            val destinationPlace = if (reserveOrder.orderNo == orderModel?.orderNo) {
                // destination point is given by order model
                orderModel?.destination?.toPlace()
            } else {
                // destination point is given by reserve order
                reserveOrder.destinationPoint?.let { dp ->
                    DestinationPoint.converter.toRestoredPlace(dp)
                }?.let { destinationPoint ->
                    toAnyDestinationPlace(destinationPoint)
                }
            }
            // Subscription discounts do two jobs: any SYSTEM_FEE_DISCOUNT entry sets the first
            // field of the result, and all their fees are added back to the meter system fee
            // below. A null list counts as none.
            val subscriptionDiscounts = reserveOrder.subscriptionDiscountList
            val hasSystemFeeDiscount = subscriptionDiscounts?.any {
                it.type == SubscriptionDiscountType.SYSTEM_FEE_DISCOUNT
            } ?: false
            val serviceArea = legalServiceAreaDbRepository.findServiceArea(departurePlace)
            val companyName = departurePlace.label.toString()
            // An unknown reserveTypeId finds no type and is treated as not flat-rate.
            val isFlatRate = userLaunch.global.reserveTypes
                .findType(reserveOrder.reserveTypeId)?.isFlatRate == true

            // Without a destination place or a destination area section this gives
            // RouteData.nullObject(), so the fare becomes Idle and the discount helpers return
            // their defaults.
            val reserveRouteData = createRouteData(
                destinationPlace,
                reserveOrder,
            )

            // Uses the list returned by refreshConfig rather than the observed config that the
            // init pipeline uses.
            val reserveCandidateCompanies = companyDbRepository.refreshConfig()

            val isNight = isNightOrShift(
                reserveOrder.reserveDatetime.dateTime,
                reserveRouteData.selectedRoute.requireTime.toLong()
            )
            val fare = createFare(
                reserveRouteData,
                reserveCandidateCompanies,
                companyName,
                serviceArea?.name,
                isNight
            )
            val pickupFeeRange = if (serviceArea == null) {
                FeeDisplay.DEFAULT.ofFee(Currency.zero)
            } else {
                createPickupFeeRange(serviceArea, departurePlace) ?: FeeDisplay.DEFAULT.ofFee(Currency.zero)
            }
            val distancedDiscountThreshold = if (serviceArea == null) {
                Currency.zero
            } else {
                createDistancedDiscountThresholdPlace(serviceArea, departurePlace) ?: Currency.zero
            }

            val currencyDiscount = getDisabilityDiscountFee(reserveRouteData)
            val discountRate = getDisabilityDiscountRate(reserveRouteData)
            val distancedDiscount = getDistancedDiscountFee(reserveRouteData)

            val appliedCoupon = resolveAppliedCoupon(
                reserveOrder.couponHistoryId,
                reserveOrder.couponReserveDiscountFee,
                couponLists,
            )

            // Same coupon flags as the live pipeline: a system-fee-free coupon also counts as a
            // fare discount.
            val isFreeSystemFee = appliedCoupon is AppliedCoupon.Applied &&
                appliedCoupon.discountType == CouponDiscountType.RESERVE_SYSTEM_FEE_FREE
            val hasFareDiscount = isFreeSystemFee || (
                appliedCoupon is AppliedCoupon.Applied &&
                appliedCoupon.discountType == CouponDiscountType.FARE_DISCOUNT
            )
            // A flat-rate order needs a capability with the same reserveTypeId for the departure
            // area section, because first throws NoSuchElementException otherwise. Unlike the live
            // pipeline, it has no meter fallback.
            val fareData = if (isFlatRate) {
                val flatRateFee = userLaunch.global.capabilityList
                    .getCapabilities(reserveOrder.departurePoint.areaSectionId)
                    .first { it.reserveTypeId == reserveOrder.reserveTypeId }
                Fare.AirportFlatRateFare(
                    fare,
                    flatRateFee.flatRateFees.getFee(TimeType.NORMAL),
                    flatRateFee.flatRateFees.getFee(TimeType.MIDNIGHT),
                    isNight,
                    distancedDiscountThreshold,
                    distancedDiscount,
                    discountRate,
                    currencyDiscount,
                )
            } else {
                Fare.MeterFare(
                    fare,
                    pickupFeeRange,
                    distancedDiscountThreshold,
                    distancedDiscount,
                    discountRate,
                )
            }

            // The flat-rate check comes first, so a flat-rate order keeps its stored system fee
            // even with a system-fee-free coupon. In the meter case the subscription fees are
            // added back: a stored 200 with discounts of 100 and 50 gives 350.
            val systemFeeFee = if (isFlatRate) {
                reserveOrder.systemFee.toCurrency()
            } else if (isFreeSystemFee) {
                // システム割引券（RESERVE_SYSTEM_FEE_FREE）適用: システム手数料 0
                Currency.zero
            } else {
                Currency(
                    reserveOrder.systemFee.getAmount() +
                        (subscriptionDiscounts?.sumOf { it.discountFee.rawValue } ?: 0)
                )
            }
            val systemFee = SystemFee(
                systemFeeFee,
                hasFareDiscount,
            )

            // On a MutableStateFlow, emit sets value without suspending; data equal to the current
            // value triggers no new emission.
            fareInfoState.emit(
                ReserveFareInfoData(
                    hasSystemFeeDiscount,
                    fareData,
                    systemFee,
                )
            )
        }

    }

    /**
     * Fetches a fresh route from the stored departure location to the restored destination,
     * through the place repository's destination point for that area section.
     */
    private suspend fun createRouteData(
        destinationPlace: DestinationPlace?,
        order: ReserveOrder,
    ): RouteData {
        val areaSectionId = order.destinationPoint?.areaSectionId
        if (destinationPlace == null || areaSectionId == null) {
            return RouteData.nullObject()
        }
        val origin = order.departurePoint.location
        val destinationPoint = reservePlaceRepository.getDestinationPoint(destinationPlace, areaSectionId)
        // The cast requires fetchRoute to return a RouteData; any other type throws
        // ClassCastException.
        return reserveRouteDataRepository.fetchRoute(origin, destinationPoint) as RouteData
    }

    override fun orderModelFlow(): StateFlow<ReserveFareInfoData?> {
        return fareInfoFlow
    }

    /**
     * Disability discount amount, taken from the predetermined route first, then the meter route,
     * else zero.
     */
    private fun getDisabilityDiscountFee(data: RouteData): Currency {
        val predeterminedRoute = data.predeterminedRoute
        val meterRoute = data.getMeterRoute()
        return when {
            predeterminedRoute != RouteInfo.nullObject() -> {
                Currency(predeterminedRoute.discountInfo.disabilityDiscount.discountFee)
            }
            meterRoute != RouteInfo.nullObject() -> {
                Currency(meterRoute.discountInfo.disabilityDiscount.discountFee)
            }
            else -> {
                Currency.zero
            }
        }
    }

    /**
     * Disability discount percentage, using the same route precedence as the fee.
     */
    private fun getDisabilityDiscountRate(data: RouteData): Int {
        val predeterminedRoute = data.predeterminedRoute
        val meterRoute = data.getMeterRoute()
        return when {
            predeterminedRoute != RouteInfo.nullObject() -> {
                disabilityDiscountPercent(predeterminedRoute.discountInfo)
            }
            meterRoute != RouteInfo.nullObject() -> {
                disabilityDiscountPercent(meterRoute.discountInfo)
            }
            else -> {
                // The default of 10 matches what disabilityDiscountPercent reports for a zero
                // rate.
                10
            }
        }
    }

    /**
     * Distance discount fee, using the same route precedence, else zero.
     */
    private fun getDistancedDiscountFee(data: RouteData): Currency {
        val predeterminedRoute = data.predeterminedRoute
        val meterRoute = data.getMeterRoute()
        return when {
            predeterminedRoute != RouteInfo.nullObject() -> {
                Currency(predeterminedRoute.discountInfo.distancedDiscountFee)
            }
            meterRoute != RouteInfo.nullObject() -> {
                Currency(meterRoute.discountInfo.distancedDiscountFee)
            }
            else -> {
                Currency.zero
            }
        }
    }

    /**
     * Looks up the distance discount threshold for the company and service area that match the
     * departure.
     */
    private suspend fun createDistancedDiscountThresholdPlace(
        serviceArea: LegalServiceAreaData.ServiceArea,
        departurePlace: DeparturePlace,
    ) : Currency? {
        val companyName = departurePlace.label.toString()
        // The Japanese display name is only checked for emptiness; matching uses the label and the
        // service-area name.
        val pickupName = departurePlace.displayNames.ja.toString()

        if (companyName.isEmpty() || pickupName.isEmpty()) return Currency.zero
        val companies = companyDbRepository.refreshConfig()

        // Companies whose Japanese prefecture name equals the departure label are kept, then the
        // first service area with the same name wins. If two companies list that area, the first
        // company's threshold is used.
        return companies
            .filter { it.prefecture.ja == companyName }
            .flatMap { it.serviceAreas }
            .firstOrNull { it.name == serviceArea.name }
            ?.distancedDiscountThreshold ?: Currency.zero
    }

    /**
     * Builds the pickup fee display for the departure's service area from the refreshed company
     * config.
     */
    private suspend fun createPickupFeeRange(
        serviceArea: LegalServiceAreaData.ServiceArea,
        departurePlace: DeparturePlace,
    ) : FeeDisplay? {
        val companyName = departurePlace.label.toString()
        val pickupName = serviceArea.name

        // An empty label or area name yields the summary of an empty list, not null.
        if (companyName.isEmpty() || pickupName.isEmpty()) return summarizeCurrency(emptyList())
        val companies = companyDbRepository.refreshConfig()

        // Unlike the threshold lookup, every matching service area across all matching companies
        // is kept and summarised together into one FeeDisplay.
        return companies
            .filter { it.prefecture.ja == companyName }
            .flatMap { it.serviceAreas }
            .filter { it.name == pickupName }
            .let {
                summarizeCurrency(it)
            }
    }

    /**
     * Turns route data into a fare state: a predetermined fare as is, a meter estimate with an
     * initial-fee floor and night surcharge, or Idle when no route exists.
     */
    private fun createFare(
        data: RouteData,
        companies: List<Company>,
        companyName: String,
        zoneName: String?,
        isNight: Boolean
    ) : MeterFareState {
        val predeterminedRoute = data.predeterminedRoute
        val meterRoute = data.getMeterRoute()
        return when {
            // The predetermined fare is used unchanged, with no initial-fee floor and no night
            // surcharge.
            predeterminedRoute != RouteInfo.nullObject() -> {

                MeterFareState.Fixed(Currency(
                    predeterminedRoute.predeterminedFare
                ))
            }
            meterRoute != RouteInfo.nullObject() -> {

                val estimatedFare = Currency(meterRoute.estimatedFare)
                // The fee from maxInitialFeeOrNull acts as a floor: an estimate of 500 with a fee
                // of 730 gives 730, and null leaves the estimate.
                val initialFee = companies.maxInitialFeeOrNull(companyName, zoneName)
                val currentFare = if (initialFee != null) {
                    maxOf(estimatedFare, initialFee)
                } else {
                    estimatedFare
                }
                // Worked example: 1234 gives 1234 * 12 = 14808, then / 100.0 = 148.08, ceil 149,
                // times 10 = 1490; 1000 gives exactly 1200.
                val nightFareFee = if (isNight) {
                    // 深夜割増: 1.2倍して10円単位に切り上げる
                    Currency(ceil(currentFare.rawValue * 12 / 100.0).toInt() * 10)
                } else currentFare

                MeterFareState.Fixed(nightFareFee)
            }
            else -> {
                // Idle means neither route is present, for example after RouteData.nullObject().
                MeterFareState.Idle
            }
        }
    }

    companion object {
        // 値が0のときは10%を表示する
        private fun disabilityDiscountPercent(info: DiscountInfo): Int =
            if (info.disabilityDiscount.rate == 0.0f) 10 else (info.disabilityDiscount.rate * 100).toInt()
    }
}
