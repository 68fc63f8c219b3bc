package jp.soldario.userapp.data.repository

import app.booking.Company
import app.booking.data.BeforeOrderEvent
import app.datasource.CarStore
import app.datasource.LaunchStateDbRepository
import app.datasource.UseCompanySettingDbRepository
import app.event.KarteEventRecorder
import app.order.NormalOrderState2
import app.place.DeparturePlaceRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import app.search.PlaceSelection
import app.storage.OrderStore
import analytics.AnalyticsTracker2
import api2.OrderStatusApi
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.TaxiServiceId
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.await
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

internal class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker2,
    private val cartStore: KarteEventRecorder,
    private val dispatchRepository: NormalOrderRepository,
    private val orderRepository: OrderHistoryRepository,
    private val beforeOrderStore: PaymentMethodRepository,
    private val locationProvider: PlaceSelection,
    private val couponService: NormalEmptyCarSearchRepository,
    private val mapRepository: PlaceCorrectorDomainService,
    private val carStateStore: DispatchModeSwitchRepository,
    private val routeRepository: RouteRepository,
    private val companyRepository: LaunchStateDbRepository,
    private val carStore: CarStore,
    private val authSession: OrderStore,
    private val cancelSearchingOrderApiRepository: OrderStatusApi,
    private val wrappingCarRepository: WrappingCarRepository,
    private val departurePlaceStore: DeparturePlaceRepository,
    private val searchRadius: SearchRadius,
    private val dispatchScope: UseCompanySettingDbRepository,
) : NormalOrderRepository2 {

    private suspend fun fetchNormalEmptyCarTask(beforeData: NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData) {
        // The coroutineScope suspends until every child that the search starts in this scope has
        // finished, and a failure in any child cancels the rest.
        coroutineScope {
            couponService.searchEmptyCars(
                scope = this,
                beforeData = beforeData,
                onLoadingStateChangedListener = onLoadingStateChangedListener,
            )
        }
    }

    override val emptyCarState: Flow<EmptyCarState>
        get() = dispatchModeState

    private suspend fun getMeterFareRoute(
        start: LatLng,
        end: LatLng,
    ) {
        val result = runCatching {
            routeRepository.getNormalRoute(
                start = start,
                end = end,
                isRibus = false,
            ).await()
        }

        // On success the fare type follows the current dispatch mode: fixed normal fare for taxi
        // and limited, automatic selection for ride share.
        result.onSuccess { route ->
            val fareType = when (dispatchModeFlow2.value) {
                is AppMode.NormalDispatchMode.Taxi,
                is AppMode.NormalDispatchMode.Limited,
                -> FareType.Normal

                is AppMode.NormalDispatchMode.RideShare,
                -> FareTypeSelection.Auto
            }
            // The destination is cleared before the route is saved, then the dispatch settings
            // move to meter fare, and only after that is Completed emitted.
            locationProvider.destinationPlace.clear()
            routeRepository.updateFareTypeSelection(fareType)
            routeRepository.saveRouteData(route.copy(fareType))

            updateDispatchSettingsToMeterFare()
            beforeOrderEventFlow.emit(BeforeOrderEvent.Completed)
        }

        // On failure the route is left unsaved, the dispatch fare type is applied again, and the
        // error is passed on through the before-order events.
        result.onFailure { error ->
            applyDispatchFareType()
            beforeOrderEventFlow.emit(BeforeOrderEvent.Error.Failed(error))
        }
    }

    override suspend fun useTaxiDispatchMode() {
        setDispatchMode(AppMode.NormalDispatchMode.Taxi)
    }

    private suspend fun getPremiumSearchCountTime(): Long? {
        // Each lookup can come back empty; any null along the chain yields no countdown instead of
        // an error.
        val order = orderRepository.fetchOrderHistories() ?: return null
        val orderNo = order.orderNo ?: return null
        val orderEntity = authSession.fetchOrder(orderNo) ?: return null
        val endTime = orderEntity.orderDispatchTime ?: return null
        val now = ZonedDateTime.now()
        // Whole seconds, rounded up, until ten seconds before the dispatch time
        val duration = Duration.between(now, endTime.minusSeconds(10))
        // Rounds a fractional remainder up to a whole second, so 4.2 s left reports 5 rather than
        // 4.
        val seconds = duration.seconds.let {
            if (duration.nano > 0) it + 1 else it
        }
        // Null when the point ten seconds before dispatch is now or past, including an exact zero,
        // so callers show no countdown.
        return when {
            seconds > 0 -> seconds
            else -> null
        }
    }

    override val orderStateFlow: Flow<NormalOrderState2>
        get() = currentStateFlow

    /**
     * Completed, cancelled, failed, expired and finished orders are terminal; searching, pending
     * and dispatching ones can still change. The when has no else branch, so adding a state forces
     * a choice here.
     */
    private val NormalOrderState2.isTerminalState: Boolean
        get() = when (this) {
            is NormalOrderState2.Completed -> true
            is NormalOrderState2.Cancelled -> true
            is NormalOrderState2.Failed -> true
            is NormalOrderState2.Expired -> true
            is NormalOrderState2.Finished -> true
            is NormalOrderState2.Searching -> false
            is NormalOrderState2.Pending -> false
            is NormalOrderState2.Dispatching -> false
        }

    override val dispatchStateFlow: Flow<DispatchState>
        get() = dispatchState

    private fun isPaymentMethodAvailable(
        company: Company,
        paymentMethod: PaymentMethod,
    ): Boolean {
        // Cash is always allowed; card and billing methods need the matching service id on the
        // company.
        return when (paymentMethod) {
            is PaymentMethod.Private.Cash -> true

            is PaymentMethod.Private.CreditCard -> {
                company.serviceIds.contains(TaxiServiceId.CREDIT_CARD)
            }

            is PaymentMethod.Private.CABCard -> {
                company.serviceIds.contains(TaxiServiceId.CAB_MOBILE)
            }

            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            -> error(
                "Unsupported payment method (${paymentMethod::class.java.simpleName}) is supplied."
            )

            is PaymentMethod.Business.Billing -> {
                company.serviceIds.contains(TaxiServiceId.BILLING)
            }
        }
    }

    private companion object

    /**
     * Only Idle and PreLoading have shorthand checks; PreExecuting and Executing are read by
     * comparing the value directly.
     */
    private enum class EmptyCarLoadingState {
        Idle,
        PreLoading,
        PreExecuting,
        Executing,
        ;

        val isIdle: Boolean
            get() = this == Idle

        val isPreLoading: Boolean
            get() = this == PreLoading
    }
}
