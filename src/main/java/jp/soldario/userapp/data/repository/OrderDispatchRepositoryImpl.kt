/*
 * Places an immediate dispatch order, sent with ReserveCode.NORMAL, for one of three dispatch
 * modes and records analytics about it. switchDispatchMode first sends the order-dispatch event
 * and the suggestion, destination, subscription-status and coupon events, and starts the total
 * performance timer. It then builds an OrderDispatchRequestParam, sends it through
 * OrderDispatchApi and returns the order number from the response. getDispatchSettings picks the
 * per-mode settings from the order, so the analytics and the request read payment method, fare
 * type, car types and company codes from the same source. The request also combines the user
 * session, subscription status, selected route, Mirairo link status and search radius as they are
 * when the call is made.
 */
package jp.soldario.userapp.data.repository

import app.binding.adapter.isJapanese
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import animation.AnimationStatus
import api2.OrderDispatchApi
import app.core.PerformanceTimer
import app.core.StringResources
import datasource.MirairoLinkStatusDbRepository
import app.dispatch2.NormalDispatchOrder
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.EventParamsValue
import jp.soldario.userapp.analytics.firebase.DestinationSettingValue
import jp.soldario.userapp.analytics.firebase.DispatchModeValue
import jp.soldario.userapp.analytics.firebase.FareTypeValue
import jp.soldario.userapp.analytics.firebase.OrderMethodValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodValue
import jp.soldario.userapp.analytics.firebase.PickupLocationValue
import jp.soldario.userapp.analytics.firebase.PremiumStatusValue
import jp.soldario.userapp.analytics.firebase.VehicleTypeValue
import jp.soldario.userapp.data.api.base_system.request.OrderDispatchRequestParam
import jp.soldario.userapp.data.api.base_system.response.OrderDispatchResponse
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.MirairoLinkStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.car.CarTypeFilter
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Destination
import jp.soldario.userapp.domain.model.persist.api.basesystem.Passenger
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import kotlinx.coroutines.rx2.awaitFirst
import jp.soldario.userapp.domain.service.LocationDomainService
import org.threeten.bp.Duration
import places.HasPickupLocation
import app.di2.ResourceIds
import app.storage.CachedStore

/**
 * Its one public entry point is switchDispatchMode. It holds no mutable state of its own, and
 * every value it uses is read from the injected repositories and services during the call.
 */
class OrderDispatchRepositoryImpl(
    private val resources: StringResources,
    private val appKeyRepository: CachedStore<AppKey>,
    private val appConfigRepository: AppSettingsRepository,
    private val userRepository: UserRepository2,
    private val orderDispatchApiRepository: OrderDispatchApi,
    private val routeRepository: RouteRepository,
    private val mirairoLinkStatusDbRepository: MirairoLinkStatusDbRepository,
    private val searchRadius: SearchRadius,
    private val locationDomainService: LocationDomainService,
    private val wrappingCarRepository: WrappingCarRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository,
    private val animationStatus: AnimationStatus,
) : DispatchModeSwitchRepository {

    /**
     * Every analytics event is tracked before the request is built. If building or sending the
     * request throws, those events have already been recorded and the timer has already started.
     * The caller gets either a non-null OrderNo or an exception.
     */
    override suspend fun switchDispatchMode(
        mode: AppMode.NormalDispatchMode,
        order: NormalDispatchOrder
    ): OrderNo {
        // This suspends until locationDomainService returns a last location, so the dispatch
        // request is not sent until that location lookup finishes.
        sendOrderEvent(mode, order)
        if (order.departurePlace is CompositeSuggestedPlace) {
            // One PICKUP_SUGGEST_SUCCESS event is sent for each landmark id of the suggestion,
            // each tagged "landmarkId-suggestionId". For example, landmarks 3 and 7 with
            // suggestion id 12 give "3-12" and "7-12". No event is sent when the list is empty.
            order.departurePlace.suggested.landmarkIds.forEach { landmark ->
                trackPickupSuggestSuccess(
                    "$landmark-${order.departurePlace.suggested.id}"
                )
            }
        }
        // This fires whenever a destination object exists, without the isSet check that the
        // request body and the ORDER_DISPATCH event apply.
        order.destinationPlace?.let { destination ->
            trackDestinationSetting(destination.displayNames.ja.toString())
        }
        PerformanceTimer.INSTANCE.startTotalTimer()
        trackOrderWithUnknownSubscriptionStatus()
        trackOrderWithCoupon(mode, order)

        // checkNotNull throws IllegalStateException if the response carries no order number, so a
        // null is never returned to the caller.
        return checkNotNull(
            createOrderDispatchApiRequestParam(mode, order)
                .let { param -> orderDispatchApiRepository.dispatchOrder(param) as OrderDispatchResponse }
                .orderNo
        )
    }

    /**
     * Reports whether the payment method chosen for this order matches the default one. Different
     * runtime classes give FALSE. For the same class, the result depends on the type: CreditCard
     * compares member ids, CABCard compares member ids, Billing compares payment ids, and Cash,
     * ApplePay, Qr and RingoPass always count as equal. When both are null, the classes match but
     * the null branch gives FALSE.
     */
    private fun comparePaymentMethod(
        paymentMethod1: PaymentMethod?,
        paymentMethod2: PaymentMethod?,
    ) =
        if (paymentMethod1?.javaClass != paymentMethod2?.javaClass) EventParamsValue.FALSE
        else when (paymentMethod1) {
            is PaymentMethod.Private.CreditCard -> {
                // The cast of paymentMethod2 succeeds because the runtime classes were just found
                // equal.
                EventParamsValue.fromBoolean(
                    paymentMethod1.zenmeDexMemberId == (paymentMethod2 as PaymentMethod.Private.CreditCard).zenmeDexMemberId
                )
            }

            is PaymentMethod.Private.CABCard -> EventParamsValue.fromBoolean(
                paymentMethod1.memberId == (paymentMethod2 as PaymentMethod.Private.CABCard).memberId
            )

            is PaymentMethod.Private.Cash, is PaymentMethod.Private.ApplePay, is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass -> {
                EventParamsValue.TRUE
            }

            is PaymentMethod.Business.Billing -> EventParamsValue.fromBoolean(
                paymentMethod1.paymentId == (paymentMethod2 as PaymentMethod.Business.Billing).paymentId
            )

            null -> EventParamsValue.FALSE
        }

    /**
     * Qr, RingoPass, Cash and null all fall into the else branch and are reported as CASH.
     */
    private fun toPaymentMethodValue(paymentMethod: PaymentMethod?) = when (paymentMethod) {
        is PaymentMethod.Private.CreditCard -> PaymentMethodValue.CARD
        is PaymentMethod.Private.CABCard -> PaymentMethodValue.CAB
        is PaymentMethod.Private.ApplePay -> PaymentMethodValue.APPLE_PAY
        is PaymentMethod.Business.Billing -> PaymentMethodValue.BILLING

        else -> PaymentMethodValue.CASH
    }

    /**
     * Assembles the request body from the mode's dispatch settings, the user session and
     * subscription, the current route data and the search radius.
     */
    private suspend fun createOrderDispatchApiRequestParam(
        mode: AppMode.NormalDispatchMode,
        order: NormalDispatchOrder
    ): OrderDispatchRequestParam {
        val dispatchSettings = getDispatchSettings(mode, order)
        val userSession = userRepository.fetchUserSession()
        val routeData = routeRepository.routeData

        // Limited mode never gets the premium search parameters, whatever the user's session says.
        val isPremium = when (mode) {
            is AppMode.NormalDispatchMode.Taxi, is AppMode.NormalDispatchMode.RideShare ->
                userSession.isPremium

            is AppMode.NormalDispatchMode.Limited -> false
        }
        // The passenger block is sent only when the departure label's prefecture is not restricted
        // and the stored link status is VALID. Because && short-circuits, the link status is not
        // fetched at all when the prefecture is restricted.
        val isMirairoEligibleForDispatch = run {
            val label = order.departurePlace?.label
            !(appConfigRepository.isMirairoRestrictionsPrefecture(label.toString()) as Boolean) &&
                mirairoLinkStatusDbRepository.fetchLinkStatus() == MirairoLinkStatus.VALID
        }
        val paymentMethod = dispatchSettings.paymentMethod
        // Qr, RingoPass and a missing payment method are sent to the API as CASH, which matches
        // how toPaymentMethodValue reports them.
        val paymentType = when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> OrderPaymentType.CREDIT_CARD
            is PaymentMethod.Private.CABCard -> OrderPaymentType.CAB_CARD
            is PaymentMethod.Private.ApplePay -> OrderPaymentType.APPLE_PAY
            is PaymentMethod.Private.Cash, is PaymentMethod.Private.Qr, is PaymentMethod.Private.RingoPass, null -> OrderPaymentType.CASH
            is PaymentMethod.Business.Billing -> OrderPaymentType.BILLING
        }
        // Non-null only when the order is paid with ApplePay.
        val applePayToken = (paymentMethod as? PaymentMethod.Private.ApplePay)?.applePayToken
        val carTypes = when (mode) {
            is AppMode.NormalDispatchMode.Taxi, is AppMode.NormalDispatchMode.RideShare -> {
                // For Taxi and RideShare, an empty code list is sent as null rather than as an
                // empty list. Limited mode takes its car types from the order's current contents
                // instead.
                if (dispatchSettings.carTypeCodes.isNotEmpty()) dispatchSettings.carTypeCodes.map { it.toString() } else null
            }

            is AppMode.NormalDispatchMode.Limited -> order.currentMiveRiaContents?.carTypes?.map { it.name.toString() }
        }

        // Only CreditCard and Billing carry a coupon, and the same rule is repeated in
        // trackOrderWithCoupon.
        val coupon = when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> paymentMethod.appliedCoupon
            is PaymentMethod.Business.Billing -> paymentMethod.appliedCoupon

            is PaymentMethod.Private.CABCard, is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Cash, is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass, null -> null
        }
        // Only an AppliedCoupon.Applied yields an id; any other coupon state leaves
        // couponHistoryId null.
        val couponHistoryId = run {
            (coupon as? AppliedCoupon.Applied)?.id
        }

        // Null when the user has no joined subscription.
        val userSubscriptionId = userRepository.fetchUserSubscriptionStatus().let { status ->
            status.joinedUserSubscription?.userSubscriptionId
        }

        // NoPlace stands in when there is no departure place, so the radius lookup always receives
        // a place.
        val place = order.departurePlace ?: NoPlace

        // Taxi and RideShare use the radius for the departure place. Limited mode prefers the
        // dispatch radius from the first emission of the wrapping-car contents flow and falls back
        // to the place radius when that emission gives none.
        val radius = when (mode) {
            is AppMode.NormalDispatchMode.Taxi, is AppMode.NormalDispatchMode.RideShare ->
                searchRadius.radiusForPlace(place)

            is AppMode.NormalDispatchMode.Limited -> {
                // awaitFirst suspends until the flow emits. It throws NoSuchElementException if
                // the flow completes without emitting.
                wrappingCarRepository.contentsFlow
                    .awaitFirst()
                    .getOrNull()?.dispatchRadius
                    ?: searchRadius.radiusForPlace(place)
            }
        }
        // The premium-only fields (searchTime, searchRange and timePerSearch) are set only when
        // isPremium is true and are null otherwise. searchRange reuses the same radius that is
        // sent as radius.
        return OrderDispatchRequestParam(
            OrderDispatchRequestParam.Body(
                appKey = appKeyRepository.get(),
                reserveCode = ReserveCode.NORMAL.value,
                reserveDate = null,
                fixFareCode = 1,
                isToFixArea = null,
                ensureCode = 1,
                fareType = dispatchSettings.fareType.value,
                checkExistOrder = true,
                routeId = when (routeData.fareType) {
                    is FareTypeSelection.Auto -> if (routeData.hasPredetermined) routeData.selectedRoute.routeId else null
                    // With Auto selection, a route id is sent only when a predetermined route
                    // exists. Normal fare never sends one.
                    FareType.Normal -> null
                    // Predetermined fare always sends the selected route's id.
                    FareType.Predetermined -> routeData.selectedRoute.routeId
                },
                departureAddress = order.departurePlace?.displayNames?.ja.toString().condense(100),
                departurePoint = Point(
                    order.departurePlace?.coordinate ?: NoPlace.coordinate
                ),
                pickUpLocation = if (order.departurePlace is HasPickupLocation) order.departurePlace.pickupLocation.ja.toString() else "",
                carMemo = null,
                orderMemo = null,
                pickupIsLandmark = 1,
                destinations = order.destinationPlace?.takeIf { it.isSet }?.let {
                    // At most one destination is sent, always with index 1. An unset or missing
                    // destination gives an empty list, not null.
                    listOf(
                        Destination(
                            index = 1,
                            destinationAddress = it.displayNames.ja.toString().condense(100),
                            destinationPoint = Point(it.coordinate)
                        )
                    )
                }.orEmpty(),
                passenger = if (isMirairoEligibleForDispatch)
                    Passenger(
                        passengerName = "\u30df\u30e9\u30a4\u30ed " + userSession.name.condense(100),
                        tel = userSession.phoneNumber,
                        phoneCountryCode = userSession.phoneCountryCode,
                        email = userSession.email.orEmpty(),
                        // The API expects the gender as an integer, so the gender's internal type value is sent
                        gender = userSession.gender?.type
                    ) else null,
                paymentMethod = paymentType.orderPayment,
                zenmedexKaiinId = (paymentMethod as? PaymentMethod.Private.CreditCard)?.zenmeDexMemberId?.toString(),
                applePayToken = applePayToken,
                cabKaiinId = (paymentMethod as? PaymentMethod.Private.CABCard)?.memberId?.toString(),
                businessPaymentId = (paymentMethod as? PaymentMethod.Business.Billing)?.paymentId?.toString(),
                useTollRoad = 0,
                useDiscount = 0,
                couponHistoryId = couponHistoryId?.longValue()?.toInt(),
                userSubscriptionId = userSubscriptionId?.value?.toInt(),
                companyCodes = dispatchSettings.companyCodes.map { CompanyCode(it) },
                radioNos = null,
                carTypeSpecifyMode = null,
                carTypes = carTypes,
                carTypeSpecifyReleaseTime = null,
                numberCars = 1,
                maxCars = 8,
                languageCode = if (resources.isJapanese) LanguageCode.JAPANESE.toString() else LanguageCode.ENGLISH.toString(),
                radius = radius,
                searchTime = (if (isPremium) 600 else null),
                searchRange = (if (isPremium) radius else null),
                timePerSearch = (if (isPremium) 120 else null),
                searchRetryInterval = null,
                webhookAddress = resources.getString(ResourceIds.phoneAuthCallback),
            )
        )
    }

    /**
     * Maps each mode to its own settings in the order: Taxi to dispatchSettingsTaxi, RideShare to
     * dispatchSettingsWithRideShare and Limited to dispatchSettingsCollaboration. It is called
     * separately by the request builder, by sendOrderEvent and by trackOrderWithCoupon, so all
     * three see the same settings.
     */
    private fun getDispatchSettings(
        mode: AppMode.NormalDispatchMode,
        order: NormalDispatchOrder
    ) = when (mode) {
        is AppMode.NormalDispatchMode.Taxi -> order.normalDispatchSettings.dispatchSettingsTaxi
        is AppMode.NormalDispatchMode.RideShare -> order.normalDispatchSettings.dispatchSettingsWithRideShare
        is AppMode.NormalDispatchMode.Limited -> order.normalDispatchSettings.dispatchSettingsCollaboration
    }

    /**
     * Builds and tracks the ORDER_DISPATCH event. It describes payment, destination, fare, route,
     * dispatch mode, vehicle type, premium status and the device's last location.
     */
    private suspend fun sendOrderEvent(
        mode: AppMode.NormalDispatchMode,
        order: NormalDispatchOrder
    ) {
        val dispatchSettings = getDispatchSettings(mode, order)

        val routeData = routeRepository.routeData
        val location = locationDomainService.awaitLastLocation()

        val paymentMethod = dispatchSettings.paymentMethod
        val paymentMethodValue = toPaymentMethodValue(paymentMethod)
        // The default is the current value of the dispatch state flow, read at the moment of the
        // call.
        val isDefaultPayment = comparePaymentMethod(
            paymentMethod,
            normalDefaultDispatchSettingsRepository.dispatchStateFlow().value.paymentMethod
        )

        // TRUE only when a destination exists and isSet holds for it.
        val destinationSetting = order.destinationPlace?.takeIf { it.isSet }?.let {
            DestinationSettingValue.TRUE
        } ?: DestinationSettingValue.FALSE

        val pickupLocation = if (order.departurePlace?.pickupLocation?.ja.toString().isNotEmpty())
            PickupLocationValue.TRUE
        else
            PickupLocationValue.FALSE

        // Auto selection is reported as METER_OR_PREDETERMINED, not as the fare that is finally
        // applied.
        val fareTypeValue = when (dispatchSettings.fareType) {
            FareType.Normal -> FareTypeValue.NORMAL
            FareType.Predetermined -> FareTypeValue.PREDETERMINED
            is FareTypeSelection.Auto -> FareTypeValue.METER_OR_PREDETERMINED
        }
        val routeType = routeData.selectedRoute.routeType
        // A missing route type is reported as 0.
        val routeTypeValue = routeType?.value ?: 0
        val requireTime = routeData.selectedRoute.requireTime
        val arrivalTime = Duration.ZERO

        val dispatchMode = when (mode) {
            is AppMode.NormalDispatchMode.Taxi -> DispatchModeValue.TAXI
            is AppMode.NormalDispatchMode.RideShare -> DispatchModeValue.TAXI_RS
            is AppMode.NormalDispatchMode.Limited -> DispatchModeValue.COLLAB
        }

        // For Taxi, the filter chosen from the car type codes decides the value. An empty or
        // special filter is split further by whether any company codes are selected, and a
        // standard filter gives MINIVAN. For example, no car codes and one company code give
        // ALL_TAXIS_COMPANY.
        val vehicleType = when (mode) {
            is AppMode.NormalDispatchMode.Taxi -> when (CarTypeFilter.CarTypeFilterFactory.INSTANCE.selectFilter(dispatchSettings.carTypeCodes)) {
                is CarTypeFilter.EmptyCarTypeFilter -> if (dispatchSettings.companyCodes.isEmpty()) {
                    VehicleTypeValue.ALL_TAXIS
                } else {
                    VehicleTypeValue.ALL_TAXIS_COMPANY
                }

                is CarTypeFilter.SpecialCarTypeFilter -> if (dispatchSettings.companyCodes.isEmpty()) {
                    VehicleTypeValue.JPN_TAXI
                } else {
                    VehicleTypeValue.JPN_TAXI_COMPANY
                }

                is CarTypeFilter.StandardCarTypeFilter -> VehicleTypeValue.MINIVAN
                is CarTypeFilter.AllSelectableCarTypeFilter -> {
                    // This exception propagates out of switchDispatchMode before any request is
                    // sent.
                    throw IllegalStateException("Must not be reached here.")
                }
            }

            is AppMode.NormalDispatchMode.RideShare -> VehicleTypeValue.TAXI_RS
            is AppMode.NormalDispatchMode.Limited -> VehicleTypeValue.COLLAB
        }

        val subscriptionStatus = userRepository.fetchUserSubscriptionStatus()
        val latestSubscriptionPayment = subscriptionStatus.latestSubscriptionPayment
        // An active subscription whose latest payment exists and is not NOT_PAY counts as
        // SUBSCRIBING. An active one with no payment, or with a NOT_PAY payment, counts as
        // TRIAL_PERIOD. Anything inactive counts as NOT_SUBSCRIBED.
        val premiumStatus = if (subscriptionStatus.isJoinedSubscriptionActive
        ) {
            if (latestSubscriptionPayment != null
                && latestSubscriptionPayment.resultType != SubscriptionPaymentResultType.NOT_PAY
            ) {
                PremiumStatusValue.SUBSCRIBING
            } else {
                PremiumStatusValue.TRIAL_PERIOD
            }
        } else {
            PremiumStatusValue.NOT_SUBSCRIBED
        }

        // Holds the negation of animationStatus.isAnimationOn and is sent under IS_ANIMATION_OFF,
        // so it is true when isAnimationOn is false.
        val isAnimationOn = animationStatus.isAnimationOn.not()

        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.ORDER_DISPATCH,
                HashMap<EventParamsKey, Any>().apply {
                    // When there is no last location, LAT and LON are sent as empty strings. VALUE
                    // is always an empty string.
                    putAll(
                        mapOf(
                            EventParamsKey.VALUE to "",
                            EventParamsKey.LAT to (location?.latitude?.toString() ?: ""),
                            EventParamsKey.LON to (location?.longitude?.toString() ?: ""),
                            EventParamsKey.PAYMENT_METHOD to paymentMethodValue,
                            EventParamsKey.IS_DEFAULT_PAYMENT to isDefaultPayment.value,
                            EventParamsKey.DESTINATION_SETTING to destinationSetting.value,
                            EventParamsKey.ORDER_METHOD to OrderMethodValue.NORMAL.value,
                            EventParamsKey.DEPARTURE_ADDRESS to order.departurePlace?.displayNames?.ja.toString(),
                            EventParamsKey.DESTINATION_ADDRESS to order.destinationPlace?.displayNames?.ja.toString(),
                            EventParamsKey.FARE_TYPE to fareTypeValue.value,
                            EventParamsKey.ROUTE_TYPE to routeTypeValue,
                            EventParamsKey.REQUIRE_TIME to requireTime,
                            EventParamsKey.PICKUP_LOCATION to pickupLocation.value,
                            EventParamsKey.ARRIVAL_TIME to arrivalTime,
                            EventParamsKey.DISPATCH_MODE to dispatchMode.toString(),
                            EventParamsKey.VEHICLE_TYPE to vehicleType.toString(),
                            EventParamsKey.PREMIUM_STATUS to premiumStatus.toString(),
                            EventParamsKey.IS_ANIMATION_OFF to EventParamsValue.fromBoolean(isAnimationOn)
                        )
                    )
                }
            )
        )
    }

    /**
     * Sends an event only when userRepository reports a failed fetch, marking that the order went
     * out without a known subscription status.
     */
    private fun trackOrderWithUnknownSubscriptionStatus() {
        if (userRepository.isFetchFailed()) {
            analyticsEventProvider.track(
                AnalyticsData(AnalyticsEventType.ORDER_WITH_UNKNOWN_SUBSCRIPTION_STATUS)
            )
        }
    }

    /**
     * Sends ORDER_DISPATCH_WITH_COUPON only when the CreditCard or Billing payment method carries
     * an AppliedCoupon.Applied. This is the same condition under which the request sends a
     * couponHistoryId.
     */
    private fun trackOrderWithCoupon(
        mode: AppMode.NormalDispatchMode,
        order: NormalDispatchOrder,
    ) {
        val coupon =
            when (val paymentMethod = getDispatchSettings(mode, order).paymentMethod) {
                is PaymentMethod.Private.CreditCard -> paymentMethod.appliedCoupon
                is PaymentMethod.Business.Billing -> paymentMethod.appliedCoupon
                else -> null
            }
        if (coupon is AppliedCoupon.Applied) {
            analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.ORDER_DISPATCH_WITH_COUPON,
                    mapOf(
                        EventParamsKey.VALUE to "",
                    )
                )
            )
        }
    }

    /**
     * Records the destination's Japanese display name as DESTINATION_ADDRESS.
     */
    private fun trackDestinationSetting(
        destinationAddress: String,
    ) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.DESTINATION_SETTING,
                mapOf(EventParamsKey.DESTINATION_ADDRESS to destinationAddress),
            )
        )
    }

    /**
     * Receives the combined "landmark-suggestion" id built in switchDispatchMode and sends it
     * under EventParamsKey.ID.
     */
    private fun trackPickupSuggestSuccess(
        pickupSuggestId: String,
    ) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.PICKUP_SUGGEST_SUCCESS,
                mapOf(EventParamsKey.ID to (pickupSuggestId)),
            )
        )
    }
}
