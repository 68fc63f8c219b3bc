package jp.soldario.userapp.data.repository

import analytics.AnalyticsTracker
import app.event.KarteEventRecorder
import api2.PickupRequestApi
import booking.BookingEvent
import coroutine.ApplicationScope
import coupon.CouponService
import datasource.CarStore
import datasource.FareRepository
import app.datasource.LaunchStateRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import dispatch.SearchingDispatchEvent
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.CouponErrorType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.SearchState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import logging.ErrorLogger
import app.dispatch2.NormalDispatchOrder
import order.OrderedAt
import org.threeten.bp.ZonedDateTime
import record.OrderedAtRepository
import retrofit2.HttpException
import storage.AuthSession

class NormalOrderRepositoryImpl(
        private val scope: ApplicationScope,
        private val appState: AppState,
        private val areaInfoApi: PickupRequestApi,
        private val orderRepository: OrderHistoryRepository,
        private val userRepository: UserRepository,
        private val orderStore: OrderStore,
        private val fareRepository: FareRepository,
        private val couponService: CouponService,
        private val mapRepository: PlaceCorrectorDomainService,
        private val carStateStore: DispatchModeSwitchRepository,
        private val analyticsTracker: AnalyticsTracker,
        private val dispatchRepository: OrderDispatchRepository,
        private val routeRepository: RouteRepository,
        private val couponRepository: CouponRepository,
        private val carStore: CarStore,
        private val launchStateRepository: LaunchStateRepository,
        private val orderedAtRepository: OrderedAtRepository,
        private val wrappingCarRepository: WrappingCarRepository,
        private val karteEventRecorder: KarteEventRecorder,
        private val emptyCarSearchRepository: NormalEmptyCarSearchRepository,
        private val authSession: AuthSession
) : NormalOrderRepository {
        /**
         * Holds the current dispatch job; a successful order cancels it.
         */
        private var dispatchJob: Job? = null
        private val searchingEventFlow: MutableStateFlow<SearchingDispatchEvent>
        private val searchingEvent: StateFlow<SearchingDispatchEvent>
        private val orderForm: MutableStateFlow<NormalDispatchOrder>
        private val currentStateFlow: StateFlow<NormalDispatchOrder>
        private val dispatchState: MutableStateFlow<*>
        private val beforeOrderEventFlow: MutableSharedFlow<BookingEvent>

        companion object

        // Places the order for the current form and emits the resulting booking event
        private suspend fun executeOrderDispatch() {
                // Ordering is emitted before the request; on every handled path it is followed by
                // Idle or a Failure event.
                beforeOrderEventFlow.emit(BookingEvent.Ordering)

                // runCatching also catches coroutine cancellation, so a cancelled dispatch arrives
                // in onFailure; the CancellationException branch below turns it into Idle instead
                // of an error event.
                runCatching {
                        dispatchRepository.dispatch(getDispatchMode(), getCurrentState())
                }
                        .onSuccess { orderNo ->
                                dispatchJob?.cancel()
                                // The search state is set only after dispatch returns an order
                                // number, so a failed dispatch never leaves the state at START.
                                appState.setSearchState(SearchState.START)
                                // getCurrentState is read again here, after dispatch, so the saved
                                // route is the form's value at this moment, not necessarily the
                                // one sent to dispatch.
                                routeRepository.saveRoute(orderNo.toString(), getCurrentState().route)
                                // The order time is the device clock at the moment the response
                                // arrives, not the time the request was sent.
                                orderedAtRepository.save(OrderedAt(orderNo, ZonedDateTime.now()))
                                orderStore.refresh()
                                // Notification is skipped for an empty order number. subscribe()
                                // starts it without waiting, so its result and errors do not
                                // affect this flow.
                                if (wrappingCarRepository.isEnabled() && orderNo.length > 0) {
                                        wrappingCarRepository.notifyOrder(orderNo).subscribe()
                                }
                                // The order is loaded before orderStore.getOrder() is read, so the
                                // coupon check below looks at the order just placed.
                                loadOrder(orderNo.toString())
                                val order = orderStore.getOrder()
                                // The stored coupon is cleared only when the placed order actually
                                // used one; otherwise it stays for the next order.
                                if (order?.coupon != null) {
                                        couponRepository.clear()
                                }
                                // The mode and form are read again after the steps above and
                                // passed on, not the values captured before dispatch.
                                emptyCarSearchRepository.onOrdered(getDispatchMode(), getCurrentState())
                                // Idle is emitted last, so anyone waiting for the end of Ordering
                                // sees it only after all the steps above have finished without
                                // throwing.
                                beforeOrderEventFlow.emit(BookingEvent.Idle)
                        }
                        .onFailure { exception ->
                                ErrorLogger.log(exception)
                                // The search state and searching event are reset before the error
                                // type is known, so every failure, cancellation included, leaves
                                // the search stopped with Stopped.Error.
                                appState.setSearchState(SearchState.NONE)
                                searchingEventFlow.update { SearchingDispatchEvent.Stopped.Error }

                                // error process
                                when (exception) {
                                        is BaseSystemApiException -> {
                                                // Base system codes not listed here fall through to
                                                // Generic.
                                                when (exception.errorCode) {
                                                        // For G00021 the store is refreshed and no failure
                                                        // is emitted when the refresh succeeds; ApiError is
                                                        // emitted only when the refresh itself throws.
                                                        BaseSystemErrorCode.G00021 ->
                                                                try {
                                                                        orderStore.refresh()
                                                                } catch (e: Throwable) {
                                                                        emitBeforeOrderProcessStateError(
                                                                                BookingEvent.Failure.ApiError(
                                                                                        code = exception.errorCode
                                                                                )
                                                                        )
                                                                }
                                                        // G00022 and G00077 pass the raw error code on in
                                                        // ApiError; G00083 maps to Generic without a code.
                                                        BaseSystemErrorCode.G00022 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.ApiError(
                                                                                code = exception.errorCode
                                                                        )
                                                                )

                                                        // G00034 maps to Closed, not to ApiError, so the
                                                        // code is not passed to the event.
                                                        BaseSystemErrorCode.G00034 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.Closed
                                                                )

                                                        // Both codes are reported as an invalid coupon;
                                                        // G00103 below is reported as temporarily
                                                        // unavailable.
                                                        BaseSystemErrorCode.G00101,
                                                        BaseSystemErrorCode.G00102 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.Coupon(
                                                                                CouponErrorType
                                                                                        .INVALID_COUPON
                                                                        )
                                                                )

                                                        BaseSystemErrorCode.G00103 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.Coupon(
                                                                                CouponErrorType
                                                                                        .TEMPORARY_UNAVAILABLE
                                                                        )
                                                                )

                                                        BaseSystemErrorCode.G00083 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.Generic
                                                                )

                                                        BaseSystemErrorCode.G00077 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.ApiError(
                                                                                code = exception.errorCode
                                                                        )
                                                                )

                                                        BaseSystemErrorCode.G00121 -> {
                                                                // G00121 is expected to carry the locked dispatch;
                                                                // checkNotNull throws IllegalStateException inside
                                                                // onFailure if it is missing, and that exception is
                                                                // not handled by this when.
                                                                val order = checkNotNull(exception.lockedOrderDispatch)
                                                                // fetchUser is a further call made while handling
                                                                // the failure; if it throws, no Locked event is
                                                                // emitted.
                                                                val userId =
                                                                        userRepository.fetchUser().userId
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.Locked(
                                                                                order,
                                                                                userId
                                                                        )
                                                                )
                                                        }
                                                        else ->
                                                                emitBeforeOrderProcessStateError(
                                                                        failure = BookingEvent.Failure.Generic
                                                                )
                                                }
                                        }
                                        is UnknownHostException,
                                        is SocketTimeoutException ->
                                                emitBeforeOrderProcessStateError(
                                                        BookingEvent.Failure.Network
                                                )
                                        is HttpException ->
                                                emitBeforeOrderProcessStateError(
                                                        BookingEvent.Failure.Generic
                                                )
                                        is SoldarioApiException -> {
                                                // Only the listed codes produce an event. Any other
                                                // SoldarioErrorCode hits else -> Unit, so the flow ends
                                                // without an Idle or Failure event after Ordering.
                                                when (exception.error) {
                                                        SoldarioErrorCode.E00001 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.Reset
                                                                )

                                                        // All of these codes, including UNKNOWN, map to the
                                                        // same Generic failure; add a code here only if it
                                                        // should not get its own handling.
                                                        SoldarioErrorCode.E00002,
                                                        SoldarioErrorCode.E00003,
                                                        SoldarioErrorCode.E00009,
                                                        SoldarioErrorCode.E00011,
                                                        SoldarioErrorCode.E00012,
                                                        SoldarioErrorCode.E00013,
                                                        SoldarioErrorCode.E00014,
                                                        SoldarioErrorCode.E00015,
                                                        SoldarioErrorCode.E00016,
                                                        SoldarioErrorCode.E00017,
                                                        SoldarioErrorCode.E00018,
                                                        SoldarioErrorCode.E00019,
                                                        SoldarioErrorCode.E00020,
                                                        SoldarioErrorCode.E00021,
                                                        SoldarioErrorCode.E00022,
                                                        SoldarioErrorCode.E00023,
                                                        SoldarioErrorCode.E00024,
                                                        SoldarioErrorCode.E00025,
                                                        SoldarioErrorCode.E00026,
                                                        SoldarioErrorCode.E00027,
                                                        SoldarioErrorCode.E00028,
                                                        SoldarioErrorCode.E00029,
                                                        SoldarioErrorCode.E00030,
                                                        SoldarioErrorCode.E00031,
                                                        SoldarioErrorCode.E00032,
                                                        SoldarioErrorCode.E00033,
                                                        SoldarioErrorCode.E00034,
                                                        SoldarioErrorCode.E00035,
                                                        SoldarioErrorCode.E00036,
                                                        SoldarioErrorCode.E00037,
                                                        SoldarioErrorCode.E00038,
                                                        SoldarioErrorCode.E00039,
                                                        SoldarioErrorCode.E00040,
                                                        SoldarioErrorCode.E00041,
                                                        SoldarioErrorCode.E00044,
                                                        SoldarioErrorCode.E00045,
                                                        SoldarioErrorCode.E00046,
                                                        SoldarioErrorCode.E00047,
                                                        SoldarioErrorCode.E00048,
                                                        SoldarioErrorCode.E00054,
                                                        SoldarioErrorCode.E00055,
                                                        SoldarioErrorCode.E00056,
                                                        SoldarioErrorCode.E00057,
                                                        SoldarioErrorCode.E00058,
                                                        SoldarioErrorCode.E00060,
                                                        SoldarioErrorCode.E00061,
                                                        SoldarioErrorCode.E00062,
                                                        SoldarioErrorCode.E00063,
                                                        SoldarioErrorCode.UNKNOWN -> {
                                                                emitBeforeOrderProcessStateError(
                                                                        BookingEvent.Failure.Generic
                                                                )
                                                        }
                                                        else -> Unit
                                                }
                                        }
                                        is CancellationException -> {
                                                // Cancellation is not reported as a failure: the
                                                // screen returns to Idle and no error event is
                                                // emitted, although the search state and searching
                                                // event have already been reset above.
                                                beforeOrderEventFlow.emit(BookingEvent.Idle)
                                        }
                                        else ->
                                                emitBeforeOrderProcessStateError(
                                                        BookingEvent.Failure.Reset
                                                )
                                }
                        }
        }

        /**
         * Returns the latest form value without suspending; each call may return a newer value
         * than an earlier call.
         */
        override suspend fun getCurrentState(): NormalDispatchOrder {
                return currentStateFlow.value
        }
}
