/*
 * Drives the message screen and the cancel flows for normal and reserved taxi orders. initialize
 * runs on the IO dispatcher and launches collectors that combine order history, auth state, view
 * states, reserve orders and radio messages. From these it re-fetches the message list into a
 * state flow and builds screen state from that list. The cancel, inquiry and send calls read the
 * latest order from its repository, record an analytics event, and report each outcome as an
 * effect through effectStore. getMessageFlow exposes the effectEvents flow that backs that store.
 * List and state updates driven by the observed repositories begin only once initialize has
 * launched its collectors.
 */
package jp.soldario.userapp.domain.usecase.message

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.OrderCancelApi as CancelOrderApiRepository
import api2.OrderHistoryApi as GetOrderHistoryApiRepository
import app.dialog.cancel.CancellationFeeInfo
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.MessageDivisionEventValue
import jp.soldario.userapp.analytics.firebase.OrderCancelConfirmResultValue
import jp.soldario.userapp.data.repository.CouponRepository
import jp.soldario.userapp.data.repository.RadioRepository as MessageRepository
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.data.repository.SessionRepository as ReserveOrderRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository as ReserveRepository
import app.datasource.RideReceiptDbRepository as RideReceiptRepository
import jp.soldario.userapp.data.repository.UserRepository2 as UserRepository
import jp.soldario.userapp.domain.model.CarModel
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.message.MessageText as MessageModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.TaxiServiceId
import jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.reactive.asFlow
import jp.soldario.userapp.domain.model.ReserveStatus
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import jp.soldario.userapp.domain.service.LocationDomainService
import app.launch.DispatchUpdate as ReserveOrderState
import stateupdate.EffectStore
import stateupdate.UiStateHolder
import app.message.repository.MessageActivityState
import jp.soldario.userapp.domain.usecase.message.MessageActivityUseCase
import android.location.Location
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException

/**
 * Takes its repositories, services and the IO dispatcher through the constructor. Several of them
 * are internal rather than private, so code in the same module can reach them, and each helper
 * object built in initialize is handed this instance.
 */
class MessageActivityUseCaseImpl(
    internal val appState: AppState,
    private val analyticsEventProvider: AnalyticsTracker2,
    internal val orderRepository: OrderHistoryRepository,
    internal val messageRepository: MessageRepository,
    private val reserveRepository: ReserveRepository,
    internal val reserveNotificationRepository: ReserveNotificationRepository,
    private val locationDomainService: LocationDomainService,
    private val cancelOrderApiRepository: CancelOrderApiRepository,
    private val couponRepository: CouponRepository,
    private val rideReceiptRepository: RideReceiptRepository,
    private val getOrderHistoryApiRepository: GetOrderHistoryApiRepository,
    private val userRepository: UserRepository,
    private val reserveOrderRepository: ReserveOrderRepository,
    private val ioDispatcher: CoroutineDispatcher,
    ) : MessageActivityUseCase {

    /**
     * Holds the latest message fetch; fetchMessageList cancels it whenever a new fetch starts.
     */
    private var fetchMessageListJob : Job? = null
    /**
     * Guards sendMessage: while this job is active and not cancelled, further sends are dropped.
     */
    private var sendMessageJob : Job? = null

    /**
     * Feeds actionStore and is also collected in initialize, where each action is passed to
     * CancelIdleEmitter.
     */
    private val actionEvents = MutableSharedFlow<MessageActivityState>()

    /**
     * Starts from a default MessageActivityState; cancelNormalOrder and requestCancelOrder read
     * orderStatus from its current state rather than fetching it again.
     */
    internal val actionStore = UiStateHolder(
        actionEvents,
        MessageActivityState()
    )

    private val effectEvents = MutableSharedFlow<CancelState>()

    /**
     * Starts idle; getMessageFlow hands out the same effectEvents flow this store is built on.
     */
    internal val effectStore = EffectStore<CancelState>(
        effectEvents,
        CancelState.Idle(MessageActivityState())
    )

    /**
     * Works only as a trigger: each Unit emitted makes a collector in initialize look up the
     * latest order and re-fetch its messages.
     */
    internal val _fixedMessageFlow = MutableSharedFlow<Unit>()

    private val fixedMessageFlow = _fixedMessageFlow.asSharedFlow()

    /**
     * Starts empty; as a StateFlow it skips a new list equal to the current one, so an unchanged
     * fetch result does not re-trigger any downstream combine.
     */
    private val _messageListFlow = MutableStateFlow<List<MessageModel>>(emptyList())

    private val messageListFlow = _messageListFlow.asStateFlow()

    /**
     * Returns as soon as the fetch is launched in the given scope rather than waiting for it. A
     * success replaces the whole list. Any failure other than cancellation becomes a
     * FetchMessageListError effect, and a cancelled fetch is only logged at debug level.
     */
    internal suspend fun fetchMessageList(
            scope: CoroutineScope,
            orderNo: OrderNo
    ) {
        // Cancels the previous fetch before the next one starts.
        fetchMessageListJob?.cancel()
        fetchMessageListJob =  null
        fetchMessageListJob = scope.launch {
            runCatching {
                messageRepository.fetchDispatchStatus(orderNo)
            }.onSuccess { messages ->
                _messageListFlow.update { messages }
            }.onFailure { e ->
                if (e !is CancellationException) {
                    effectStore.dispatch(FetchMessageListError(e))
                } else {
                    timber.log.Timber.d(e)
                }
            }
        }
        fetchMessageListJob?.start()
    }

    /**
     * Any throwable, including a cancellation, is logged and turned into null; callers then send
     * empty strings for the latitude and longitude.
     */
    private suspend fun getCurrentLocation() : Location? {
        return try {
            locationDomainService.awaitLastLocation()
        } catch (t: Throwable) {
            timber.log.Timber.e(t)
            null
        }
    }

    /**
     * キャンセルできる残り時間
     * @return 残り時間(ミリ秒)
     */
    internal fun getRemainingCancelTime(car : CarModel) : Long {
        val departureDate = car.actualDepartureDate
        return if (departureDate != null) {
            // The cancel window ends 180000 ms after the actual departure. Example: departure at
            // 12:00:00 and now 12:01:30 gives 180000 − 90000 = 90000 ms left, while at 12:04:00 it
            // gives −60000. Callers treat any value of zero or below as expired, including the 0
            // returned when there is no departure date.
            val limit = departureDate.toInstant().toEpochMilli() + (3 * 60 * 1000)
            limit - ZonedDateTime.now().toInstant().toEpochMilli()
        } else {
            0
        }
    }

    /**
     * メッセージ外部サービスが有効かチェック
     */
    internal fun hasMessageService(car : CarModel) : Boolean {
        // True only when some service has the MESSAGE id and is enabled; an empty service list
        // gives false.
        return car.taxiServices.find {
            it.id == TaxiServiceId.MESSAGE && it.isEnabled
        } != null
    }

    /**
     * Records that the cancel confirmation was closed, with the order number and location when
     * known. A missing order or location is sent as an empty string.
     */
    override suspend fun emitEventOrderCancelConfirmClosed() {
        val order = orderRepository.fetchOrderHistories()

        val location = getCurrentLocation()

        val params = mapOf(
                EventParamsKey.VALUE to OrderCancelConfirmResultValue.CLOSED.value,
                EventParamsKey.ORDER_NO to (order?.orderNo ?: ""),
                EventParamsKey.LAT to (location?.latitude ?: ""),
                EventParamsKey.LON to (location?.longitude ?: ""),
        )
        analyticsEventProvider.track(
                analyticsData = AnalyticsData(
                        eventType = AnalyticsEventType.ORDER_CANCEL_CONFIRM,
                        eventParams = params
                )
        )
    }

    /**
     * Callers collect effects here; since this is a shared flow, effects emitted while nobody
     * collects are not seen later.
     */
    override fun getMessageFlow(): SharedFlow<CancelState> {
        return effectEvents.asSharedFlow()
    }

    /**
     * withContext waits for every child launched in its scope. So as long as any of these
     * collectors is still collecting, this call does not return, and cancelling the caller's
     * coroutine is what stops them all.
     */
    override suspend fun initialize() {
        withContext(ioDispatcher) {
            // This withContext scope is also passed to fetchMessageList, which makes the fetch
            // jobs children of the same scope.
            val scope = this
            // Null messages and messages with empty text are skipped before forwarding.
            messageRepository.radioMessageFlow()
                .filter { messages -> messages?.message?.isNotEmpty() == true }
                .onEach { messages ->
                    FixedMessageForwarder(this@MessageActivityUseCaseImpl).invoke(messages)
                }.launchIn(scope)
            // A missing order history means no fetch is made for that trigger.
            fixedMessageFlow.onEach {
                orderRepository.fetchOrderHistories()?.let { order ->
                    fetchMessageList(scope, order.orderNo)
                }
            }.launchIn(scope)

            // Only the message list is kept. The other four inputs serve to re-emit the current
            // list whenever any of them changes, and combine emits nothing until every input has
            // produced a value.
            val fixedMessageListObserver = combine(
                appState.getViewStates(),
                reserveRepository.reserveOrderFlow(),
                reserveOrderRepository.authStateFlow(),
                reserveNotificationRepository.notificationHistoryStream.asFlow(),
                messageListFlow
            ) { _, _, _, _, messages ->
                messages
            }
            // Re-emits the latest order, or null, whenever any input changes. The reserve flow is
            // reduced to whether a reserve order exists, so only a change in that presence counts.
            // Because messageListFlow feeds this combine through the observer above, a fetch that
            // changes the list can start another fetch. That chain stops once a fetch returns a
            // list equal to the current one.
            combine(
                fixedMessageListObserver,
                orderRepository.orderHistoryFlow().map { it.orNull() },
                reserveOrderRepository.authStateFlow(),
                appState.getViewStates(),
                reserveRepository.reserveOrderFlow()
                    .map { reserveOrder -> reserveOrder.isSome() }
                    .distinctUntilChanged()
            ) { _, order, _, _, _ ->
                order
            }.onEach { order ->
                if (order != null && hasMessageService(order.car)) {
                    // Fetches only for cars with the message service enabled; rapid triggers
                    // collapse into one fetch, since each call cancels the one before.
                    fetchMessageList(scope, order.orderNo)
                }
            }.launchIn(scope)

            actionEvents.onEach { action ->
                CancelIdleEmitter(this@MessageActivityUseCaseImpl).invoke(action)
            }.launchIn(scope)

            // Rebuilds the screen state from the list, the order, the auth state, the current view
            // state and the reserve status. The reserve status falls back to UNKNOWN when there is
            // no reserve order.
            combine(
                messageListFlow,
                orderRepository.orderHistoryFlow(),
                reserveOrderRepository.authStateFlow(),
                appState.observeCurrentViewState().asFlow(),
                reserveRepository.reserveOrderFlow().map { it.orNull()?.reserveStatus ?: ReserveStatus.UNKNOWN }
            ) { messages, order, dispatchUpdate, orderStatus, reserveStatus ->
                MessageActivityStateCombiner(this@MessageActivityUseCaseImpl)
                    .combine(messages, order, dispatchUpdate, orderStatus, reserveStatus)
            }.onEach(MessageActivityRefresher(this@MessageActivityUseCaseImpl, scope)::invoke).launchIn(scope)

            // Passes the order and receipt on as a pair, and only when both are present.
            combine(
                orderRepository.orderHistoryFlow().map { it.orNull() },
                rideReceiptRepository.observeOrder()
            ) { order, receipt ->
                order to receipt
            }.filter { (order, receipt) ->
                order != null && receipt != null
            }.onEach { (order, receipt) ->
                InitializeCancellingUpdater(this@MessageActivityUseCaseImpl).invoke(order to receipt)
            }.launchIn(scope)

            // Each non-null order emission runs the fetcher with Unit; the order value itself is
            // not passed along.
            orderRepository.orderHistoryFlow().map { it.orNull() }
                .filter { order -> order != null }
                .onEach { order ->
                    InitializeOrderMessageFetcher(this@MessageActivityUseCaseImpl, scope).invoke(Unit)
                }.launchIn(scope)

            // Asks for the first fetch once the trigger's collector has been launched.
            _fixedMessageFlow.emit(Unit)
        }
    }

    /**
     * Records a MESSAGE_DIVISION event with the CALL value for the given order number; the method
     * makes no other call.
     */
    override fun deleteMessage(orderNo: String) {
        // 発信イベントをしておく
        val params = mapOf(
                EventParamsKey.VALUE to MessageDivisionEventValue.CALL.value,
                EventParamsKey.ORDER_NO to orderNo
        )
        analyticsEventProvider.track(
                analyticsData = AnalyticsData(
                        eventType = AnalyticsEventType.MESSAGE_DIVISION,
                        eventParams = params
                )
        )
    }

    override suspend fun sendMessage(scope: CoroutineScope, messageId: MessageId, text: String) {
        // Returns early only when a job exists, has not completed and is not cancelled. A finished
        // job or one being cancelled lets a new send through.
        if (sendMessageJob != null && sendMessageJob?.isCompleted != true) {
            if (sendMessageJob?.isCancelled != true) {
                return
            }
        }
        val order = orderRepository.fetchOrderHistories()
        // With no order, only a warning is logged: no analytics event is recorded and no job is
        // started.
        if (order != null) {
            analyticsEventProvider.track(
                    analyticsData = AnalyticsData(
                            eventType = AnalyticsEventType.MESSAGE_DIVISION,
                            eventParams = mapOf(
                                    EventParamsKey.VALUE to if (messageId.isTemplate()) {
                                        MessageDivisionEventValue.DETAIL_LOCATION.value
                                    } else {
                                        MessageDivisionEventValue.TEMPLATE_MESSAGE.value
                                    },
                                    EventParamsKey.ORDER_NO to order.orderNo.toString()
                            )
                    )
            )
            // The send runs in the caller's scope, so the job is tied to that scope's lifetime.
            sendMessageJob = scope.launch {
                sendMessageTo(this@MessageActivityUseCaseImpl, order, messageId, text)
            }
            sendMessageJob?.start()
        } else {
            timber.log.Timber.w("Order is null.")
        }
    }

    override suspend fun cancelReserveOrder() {
        // Takes the current reserve order once instead of observing it; without one, nothing is
        // dispatched and nothing is called.
        val reserveOrder = reserveRepository.reserveOrderFlow().first().orNull() ?: run {
            timber.log.Timber.w("ReserveOrder is null.")
            return
        }
        // Dispatched before the cancel request, so this effect comes first, ahead of either the
        // success or the error effect.
        effectStore.dispatch(CancelReserveOrderFinished)
        runCatching {
            reserveRepository.cancelReserveOrder(reserveOrder.reserveOrderId).await()
        }.onSuccess {
            // The cleanup and coupon refresh only log their failures, so a successful cancel still
            // reaches the Initial effect and the session reload. An exception from loadSession
            // itself leaves this method.
            try {
                reserveRepository.clearReserveOrders()
                couponRepository.fetchCoupons()
                appState.saveOrderType(OrderType.NORMAL)
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
            }
            effectStore.dispatch(CancelReserveOrderInitial)
            reserveOrderRepository.loadSession()
        }.onFailure { e ->
            effectStore.dispatch(CancelReserveOrderCancelError(e))
        }
    }

    /**
     * Records a CALL_CENTER event and then dispatches the transition carrying the order; a missing
     * order only logs a warning.
     */
    override suspend fun requestInquireCallCenter() {
        val order = orderRepository.fetchOrderHistories() ?: run {
            timber.log.Timber.w("Order is null.")
            return
        }
        analyticsEventProvider.track(
                analyticsData = AnalyticsData(
                        eventType = AnalyticsEventType.MESSAGE_DIVISION,
                        eventParams = mapOf(
                                EventParamsKey.VALUE to MessageDivisionEventValue.CALL_CENTER.value,
                                EventParamsKey.ORDER_NO to order.orderNo
                        )
                )
        )
        effectStore.dispatch(InquiryTransition(order))
    }

    /**
     * 配車済みの予約のキャンセル
     */
    override suspend fun cancelDispatchedReserveOrder() {
        // Cancels a dispatched reservation through the order cancel API. It first checks the token
        // state and the remaining time, then records a CANCEL analytics event, and then reports
        // reset, completion or error as effects.
        val order = orderRepository.fetchOrderHistories() ?: run {
            timber.log.Timber.w("Order is null.")
            return
        }

        val reserveOrderState = reserveOrderRepository.getToken()
        // A dispatched order whose 180-second window has passed, or that has no departure date,
        // gets the Initial effect with no analytics and no API call.
        if (reserveOrderState is ReserveOrderState.Dispatched && getRemainingCancelTime(order.car) <= 0L) {
            effectStore.dispatch(CancelDispatchedReserveOrderInitial)
            return
        }

        val location = getCurrentLocation()

        analyticsEventProvider.track(
                analyticsData = AnalyticsData(
                        eventType = AnalyticsEventType.ORDER_CANCEL_CONFIRM,
                        eventParams = mapOf(
                                EventParamsKey.VALUE to OrderCancelConfirmResultValue.CANCEL.value,
                                EventParamsKey.ORDER_NO to order.orderNo,
                                EventParamsKey.LAT to (location?.latitude ?: ""),
                                EventParamsKey.LON to (location?.longitude ?: "")
                        )
                )
        )

        // This when is an expression over the sealed token states, so a new subtype must be listed
        // here before the code compiles. Only Cancelled and Dispatched may proceed.
        val cancellable = when (reserveOrderState) {
            is ReserveOrderState.Unknown,
            is ReserveOrderState.Before,
            is ReserveOrderState.Searching,
            is ReserveOrderState.Reserving,
            is ReserveOrderState.Riding,
            is ReserveOrderState.Waiting -> false
            is ReserveOrderState.Cancelled,
            is ReserveOrderState.Dispatched -> true
        }
        if (!cancellable) {
            val error = IllegalStateException("OrderState is Invalid:$reserveOrderState")
            timber.log.Timber.e(error)
            effectStore.dispatch(CancelDispatchedReserveOrderIllegalStateError(error))
            return
        }
        // The reset goes out before the API call. The failure branch below covers only errors from
        // cancelOrder itself.
        effectStore.dispatch(CancelDispatchedReserveOrderReset)

        runCatching {
            cancelOrderApiRepository.cancelOrder(order.orderNo)
        }.onSuccess {
            analyticsEventProvider.track(
                    analyticsData = AnalyticsData(
                            eventType = AnalyticsEventType.ORDER_CANCELED
                    )
            )
            // A failed coupon refresh is only logged and does not prevent the Completed effect.
            try {
                couponRepository.fetchCoupons()
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
            }
            effectStore.dispatch(CancelDispatchedReserveOrderCompleted)
        }.onFailure { e ->
            effectStore.dispatch(CancelDispatchedReserveOrderCancelError(e))
        }
    }

    /**
     * NORMALなタクシー配車のキャンセル
     */
    override suspend fun cancelNormalOrder() {
        val order = orderRepository.fetchOrderHistories() ?: run {
            timber.log.Timber.w("Order is null.")
            return
        }

        // Uses the order status last held by actionStore, not a freshly loaded one.
        val state = actionStore.state
        // Only RIDING is held to the cancel window here; WAITING goes on whatever the elapsed
        // time.
        when (state.orderStatus.orderState) {
            OrderState.UNKNOWN,
            OrderState.BEFORE,
            OrderState.RESERVING,
            OrderState.SEARCHING,
            OrderState.WAITING -> Unit
            OrderState.RIDING -> {
                if (getRemainingCancelTime(order.car) <= 0L) {
                    effectStore.dispatch(CancelNormalOrderInitial)
                    return
                }
            }
        }

        val location = getCurrentLocation()

        // This CANCEL event is recorded before the next check, so it is also sent for states that
        // are then rejected.
        analyticsEventProvider.track(
                analyticsData = AnalyticsData(
                        eventType = AnalyticsEventType.ORDER_CANCEL_CONFIRM,
                        eventParams = mapOf(
                                EventParamsKey.VALUE to OrderCancelConfirmResultValue.CANCEL.value,
                                EventParamsKey.ORDER_NO to order.orderNo,
                                EventParamsKey.LAT to (location?.latitude ?: ""),
                                EventParamsKey.LON to (location?.longitude ?: "")
                        )
                )
        )

        // UNKNOWN, BEFORE, RESERVING and SEARCHING end in an illegal-state error effect; only
        // WAITING and RIDING reach the API call.
        when (state.orderStatus.orderState) {
            OrderState.UNKNOWN,
            OrderState.BEFORE,
            OrderState.RESERVING,
            OrderState.SEARCHING -> {
                val error = IllegalStateException("OrderState is Invalid:${state.orderStatus.orderState}")
                timber.log.Timber.e(error)
                effectStore.dispatch(CancelNormalOrderIllegalStateError(error))
                return
            }
            OrderState.WAITING,
            OrderState.RIDING -> {
                effectStore.dispatch(CancelNormalOrderReset)
            }
        }

        runCatching {
            cancelOrderApiRepository.cancelOrder(order.orderNo)
        }.onSuccess {
            analyticsEventProvider.track(
                    analyticsData = AnalyticsData(
                            eventType = AnalyticsEventType.ORDER_CANCELED
                    )
            )
            try {
                couponRepository.fetchCoupons()
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
            }
            effectStore.dispatch(CancelNormalOrderCompleted)
        }.onFailure { e ->
            effectStore.dispatch(CancelNormalOrderCancelError(e))
        }
    }

    /**
     * キャンセル手続きを開始する
     */
    override suspend fun requestCancelOrder() {
        // Chooses the cancel dialog path by order type; order types other than NORMAL and
        // RESERVATION dispatch nothing.
        when (actionStore.state.orderStatus.orderType) {
            OrderType.NORMAL -> {
                // A missing order throws out of this method instead of becoming an effect.
                val order = orderRepository.fetchOrderHistories() ?: throw IllegalStateException("Must not be reached here.")
                // For this company's cars, the user is sent to the call-center cancel screen and
                // the history lookup is skipped.
                if (order.car.companyCode.toString() == "300004") {
                    effectStore.dispatch { CancelState.CancelStage.CallCenterCancel(order.car.companyName, order.car.callCenterTel) }
                    return
                }
                // Takes the first car of the first order returned. An empty list makes first()
                // throw, and runCatching turns that into a CancelError effect.
                runCatching {
                    getOrderHistoryApiRepository.fetchOrderHistory(
                        1,
                        1, null
                    ).orders.first().cars.first()
                }.onSuccess { response ->
                    val info = if (response.isCancelFeeCollect == true) {
                        CancellationFeeInfo.NeedCancellationFee(
                            requireNotNull(response.cancelFee),
                            requireNotNull(response.isCancelFeeCollectDate).toJavaDateTime()
                        )
                    } else {
                        CancellationFeeInfo.NoCancellationFee.INSTANCE
                    }
                    effectStore.dispatch { CancelState.CancelStage.NormalCancel(info) }
                }.onFailure { e ->
                    effectStore.dispatch { CancelState.CancelError(e) }
                }
            }
            OrderType.RESERVATION -> {
                // For a SEARCHING reservation, only ResetToStandby is dispatched; the other states
                // not listed below do nothing.
                when (reserveOrderRepository.getToken()) {
                    is ReserveOrderState.Unknown,
                    is ReserveOrderState.Before,
                    is ReserveOrderState.Reserving,
                    is ReserveOrderState.Riding,
                    is ReserveOrderState.Waiting -> Unit
                    is ReserveOrderState.Searching -> {
                        effectStore.dispatch(ResetToStandby)
                    }
                    is ReserveOrderState.Cancelled,
                    is ReserveOrderState.Dispatched -> {
                        val reserveOrder = reserveRepository.reserveOrderFlow().first().orNull()
                        // Uses the reserve order's system fee, or 0 when there is no reserve order
                        // or no fee.
                        val cancelFee = reserveOrder?.systemFee?.getAmount() ?: 0
                        val isCancelFeeExempt = userRepository.getUser().isPremium
                        runCatching {
                            getOrderHistoryApiRepository.fetchOrderHistory(
                                1,
                                1, null
                            ).orders.first().cars.first()
                        }.onSuccess { response ->
                            val info = if (response.isCancelFeeCollect == true && !isCancelFeeExempt) {
                                CancellationFeeInfo.NeedCancellationFee(cancelFee, null)
                            } else {
                                CancellationFeeInfo.NoCancellationFee.INSTANCE
                            }
                            effectStore.dispatch(DispatchedReserveCancelTransition(info))
                        }.onFailure { e ->
                            effectStore.dispatch { CancelState.CancelError(e) }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Where the order stands for cancelling: the cancel time is over (or does not apply), the
     * order can be cancelled without a limit while the car is on its way, or within the time left.
     */
    sealed interface ViewState {
        object IdleState : ViewState
        object WaitingState : ViewState
        /**
         * remainTime is a plain Long; the remaining time computed by getRemainingCancelTime is in
         * milliseconds and may be zero or negative.
         */
        data class CountdownState(val remainTime: Long) : ViewState
    }

    companion object
}
