package jp.soldario.userapp.data.repository

import area.AreaInfoApi
import auth.AuthSession
import app.booking.DriveCarData
import jp.soldario.userapp.domain.model.persist.WrappingCarContents
import booking.findCarType
import cart.CartStore
import com.google.android.gms.maps.model.LatLng
import datasource.CarRepository
import datasource.CarRepository2
import datasource.CompanyRepository
import datasource.DefaultSharedPreferences
import datasource.FareRepository
import app.dispatch2.NormalDispatchOrder
import app.drivedata.DriveCarState
import event.OrderEvent
import geo.distanceTo
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderAction
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.SearchState
import jp.soldario.userapp.state.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import location.LocationProvider
import logging.ErrorLogger
import map.MapRepository
import state.NormalOrderState
import analytics.AnalyticsData
import analytics.AnalyticsTracker2

class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker2,
    private val cartStore: CartStore,
    private val dispatchRepository: NormalDispatchRepository,
    private val orderRepository: OrderRepository,
    private val beforeOrderStore: BeforeOrderStore,
    private val carRepository: CarRepository,
    private val locationProvider: LocationProvider,
    private val fareRepository: FareRepository,
    private val warningService: WarningService,
    private val mapRepository: MapRepository,
    private val carStateStore: CarStateStore,
    private val carRepository2: CarRepository2,
    private val couponRepository: CouponRepository,
    private val companyRepository: CompanyRepository,
    private val defaultSharedPreferences: DefaultSharedPreferences,
    private val authSession: AuthSession,
    private val searchRadius: SearchRadius,
    private val cardPaymentStore: CardPaymentStore,
    private val areaInfoApi: AreaInfoApi
) : NormalOrderRepository2 {
    /**
     * The search state starts as Idle.Stop and the mode starts as null until setDispatchMode is
     * called.
     */
    private val dispatchState = MutableStateFlow<NormalOrderState>(NormalOrderState.Idle.Stop)
    private val dispatchModeFlow = MutableStateFlow<NormalDispatchMode?>(null)
    private val emptyCarStateFlow = MutableStateFlow(NormalDispatchOrder.Default)
    private val combinedStateFlow: StateFlow<NormalDispatchOrder> = emptyCarStateFlow.asStateFlow()

    private val beforeOrderEventFlow = MutableSharedFlow<OrderEvent.Normal>()
    private val beforeOrderEvents: SharedFlow<OrderEvent.Normal> = beforeOrderEventFlow.asSharedFlow()
    private val searchEventFlow: StateFlow<NormalOrderState> = dispatchState.asStateFlow()

    companion object

    // Counts the cars of a known type that lie within the search radius of the departure place.
    suspend fun calcOrderCapableCars(
        cars: List<DriveCarData>,
        carContents: WrappingCarContents
    ): Int {
        // A car counts only if its type code is found in carContents, it has a position, and it
        // lies within the radius; for a 3 km radius, a car 2.5 km away counts and one 3.1 km away
        // does not.
        return cars.count {
            val taxiTypeContent = carContents.findCarType(it.carTypeCode)
            val latLng = it.latLng
            if (taxiTypeContent != null && latLng != null) {
                // The departure place and radius are read again for every car, so a departure
                // change during counting can measure cars against different centers.
                val departurePlace = locationProvider.departurePlace
                val distanceBetweenKmFromDepartureToCar =
                    departurePlace.coordinate.distanceTo(latLng)
                val unit = searchRadius.radius(departurePlace)
                distanceBetweenKmFromDepartureToCar <= unit
            } else {
                false
            }
        }
    }

    override fun getBeforeOrderEventFlow(): SharedFlow<OrderEvent.Normal> = beforeOrderEvents

    override suspend fun retrySearchWithoutCoupon() {
        val mode = getDispatchMode()
        val paymentMethod = when (mode) {
            NormalDispatchMode.Taxi -> getCurrentState().normalDispatchSettings.taxi.paymentMethod
            NormalDispatchMode.Limited -> getCurrentState().normalDispatchSettings.limited.paymentMethod
            NormalDispatchMode.RideShare -> getCurrentState().normalDispatchSettings.rideShare.paymentMethod
        }
        val modePaymentMethod = when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> {
                // Only a credit card or business billing method can reach this branch, and it is
                // assumed to carry a coupon; if appliedCoupon is not Applied, the cast throws
                // before the coupon is cleared or tracked.
                val applied = paymentMethod.appliedCoupon as AppliedCoupon.Applied
                paymentMethod.copy(appliedCoupon = AppliedCoupon.None)
                    .also {
                        analyticsTracker.track(
                            AnalyticsData(
                                AnalyticsEventType.DESELECT_COUPON,
                                mapOf(EventParamsKey.ID to applied.id, EventParamsKey.TYPE to applied.type)
                            )
                        )
                    }
            }

            is PaymentMethod.Business.Billing -> {
                val applied = paymentMethod.appliedCoupon as AppliedCoupon.Applied
                paymentMethod.copy(appliedCoupon = AppliedCoupon.None)
                    .also {
                        analyticsTracker.track(
                            AnalyticsData(
                                AnalyticsEventType.DESELECT_COUPON,
                                mapOf(EventParamsKey.ID to applied.id, EventParamsKey.TYPE to applied.type)
                            )
                        )
                    }
            }

            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.CABCard, null -> {
                // Cash, QR, RingoPass, ApplePay, CABCard and a null method make retrying without a
                // coupon an error, so calling this from those states throws IllegalStateException.
                error("Must not be reached here.")
            }
        }

        // The resend flag is set before the settings change and the search restarts, so anything
        // reacting to the new state already sees this as a resent dispatch.
        emptyCarStateFlow.update { it.copy(isResendDispatch = true) }
        // The mode is read again here rather than reusing the earlier value; if it changed in
        // between, the coupon-free method is written into a different mode's settings.
        when (getDispatchMode()) {
            NormalDispatchMode.Taxi -> updateNormalDispatchSettings {
                it.copy(taxi = it.taxi.copy(paymentMethod = modePaymentMethod))
            }

            NormalDispatchMode.Limited -> updateNormalDispatchSettings {
                it.copy(limited = it.limited.copy(paymentMethod = modePaymentMethod))
            }

            NormalDispatchMode.RideShare -> updateNormalDispatchSettings {
                it.copy(rideShare = it.rideShare.copy(paymentMethod = modePaymentMethod))
            }
        }
        // The order status and search state are set to SEARCHING/RESEND and START before the
        // repository state becomes Searching.Retry, so observers of the retry state find the app
        // state already updated.
        appState.setOrderStatus(OrderType.NORMAL, OrderState.SEARCHING, SearchType.RESEND)
        appState.setSearchState(SearchState.START)
        updateOrderState(NormalOrderState.Searching.Retry)
    }

    override suspend fun searchWithCurrentPlace() {
        val order = combinedStateFlow.value

        val departurePlace = order.departurePlace
        // Without a departure place the route update is skipped and only logged, so the caller
        // sees no error.
        if (departurePlace == null) {
            ErrorLogger.log("departurePlace is null.")
            return
        }
        // A destination that exists but is not set is passed as null, so the route is built from
        // the departure alone.
        val destinationPlace = order.destinationPlace?.takeIf { it.isSet }
        updateRoute(departurePlace = departurePlace, destinationPlace = destinationPlace, isGeocode = true)
    }

    override suspend fun startCancelableWithCheckCompany() {
        updateOrderState(NormalOrderState.Searching.Start)
        // Searching.Start is published and held for 100 ms before the company check runs, giving
        // collectors of the search state a chance to see it.
        delay(100)
        when (val result = checkPaymentAvailableCompany()) {
            is BeforeOrderAction.Start -> {
                appState.setOrderStatus(OrderType.NORMAL, OrderState.SEARCHING, SearchType.NORMAL)
                appState.startSearch()
            }

            is BeforeOrderAction.Answer -> {
                // On an Answer the event is emitted first and the state then drops back to
                // Idle.Stop; emit suspends until all subscribers of the shared flow have received
                // it, because it has no buffer.
                beforeOrderEventFlow.emit(OrderEvent.Normal.BeforeOrderAnswerEvent(result))
                updateOrderState(NormalOrderState.Idle.Stop)
                return
            }

            else -> {
                // Any other action leaves the state at Searching.Start and does not reach the
                // cancelable step.
                return
            }
        }
        // Only the Start path gets here, moving the search to CANCELABLE after the app-level
        // search has begun.
        appState.setSearchState(SearchState.CANCELABLE)
        updateOrderState(NormalOrderState.Searching.Cancel)
    }

    override suspend fun fetchNormalEmptyCarTask(lng: LatLng, count: Int) {
        // coroutineScope waits for every child started by the block, so the empty-car fetch below
        // runs only after that task has finished.
        coroutineScope {
            carRepository2.fetchNormalEmptyCarTaskBlock(lng, count)
        }
        val mode = getDispatchMode()
        val currentState = getCurrentState()
        fetchEmptyCars(
            NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData(
                lng,
                count,
                mode,
                currentState.normalDispatchSettings,
                currentState.carContents
            )
        )
    }

    override suspend fun updateOrderState(state: NormalOrderState) {
        // The state is replaced outright; StateFlow does not emit again when the new state equals
        // the current one.
        dispatchState.update { state }
    }

    override suspend fun handleEvent(state: DriveCarState) {
        fareRepository.handle(state)
    }

    override fun setDispatchMode(mode: NormalDispatchMode) {
        dispatchModeFlow.update { mode }
    }

    override fun getSearchEventFlow(): StateFlow<NormalOrderState> {
        return searchEventFlow
    }
}
