/*
 * Drives a premium dispatch search screen by mirroring the use case's order state into LiveData,
 * building and dispatching order requests, cancelling or reloading orders, authorizing payment and
 * sending analytics events. Order data arrives by two routes. The initData stream feeds
 * mainViewStates and subViewStates on the main thread, and orderFlow feeds searchState, which
 * runSearch, startOrderLoad and startSearch read synchronously. Failures leave through errorCode,
 * orderErrorLiveData, creditCardAuthError and systemErrorObservable, and searchStateLiveData marks
 * a request in flight. Methods that read mainViewStates.value through checkNotNull must not run
 * before initData's first emission.
 */
package jp.soldario.userapp.viewmodel.top

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import bi.SuggestedPickupPlace
import bi.UnsetDropoffPlace
import bi.isDestinationSet
import jp.soldario.userapp.domain.error.BaseSystemApiException
import eh.NoConnectionException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.state.DisclaimerResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.processors.PublishProcessor
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import jh.AreaCode
import jh.CouponSelection
import jh.OrderRequest
import jp.soldario.userapp.domain.model.PaymentMethod
import jh.PickupSpot
import jh.Place
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import kf.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import lh.AnalyticsDateFormatter
import base.BaseViewModel
import nf.AuthorizeBillingErrorScreen
import nf.AuthorizeBillingErrorValue
import nf.AuthorizeCabCardErrorScreen
import nf.AuthorizeCabCardErrorValue
import nf.AuthorizeCardErrorScreen
import nf.AuthorizeCardErrorValue
import nf.OrderMethod
import jp.soldario.userapp.state.SearchState as LoopStep
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.SearchType
import of.OrderEvent
import jp.soldario.userapp.util.Option
import ol.SearchTimer
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import retrofit2.HttpException
import ri.PremiumSearchUseCase
import timber.log.Timber
import uh.SentOrder

/**
 * Keeps the screen state for search progress. Persistence and network work go through the use
 * case, and this class sequences the calls and maps their results onto the observable fields
 * below.
 */
class PremiumSearchProgressViewModel(
    useCase: PremiumSearchUseCase
) : BaseViewModel() {

    /**
     * Refresh job started by observeSearchingFlag while the searching flag is true. Null means no
     * job is held, and that is what stops a repeated true value from launching a second one.
     */
    private var searchJob: Job? = null

    private val searchUseCase = useCase

    /**
     * Collected eagerly, so .value is current from construction. It starts as Option.None, so
     * startOrderLoad and startSearch, which call get(), throw if they run before the first order
     * emission, while runSearch uses orNull() and tolerates the empty state.
     */
    private val searchState = searchUseCase.orderFlow().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Option.None
    )

    /**
     * Written in init when an active order is SEARCHING at LoopStep.START. startSearch reads it as
     * the estimated arrival minutes for analytics.
     */
    private val elapsedTime = AtomicReference(Duration.ofMinutes(0))
    /**
     * True only while the authorization call in authorizePaymentMethod is running.
     * onOrderTypeSelected checks it to decide whether to log a payment-specific TIMEOUT event.
     */
    private val searching = AtomicBoolean(false)

    /**
     * Both LiveData receive the same pair on every initData emission.
     */
    val mainViewStates = MutableLiveData<Pair<OrderState, LoopStep>>()
    val subViewStates = MutableLiveData<Pair<OrderState, LoopStep>>()
    /**
     * Posted by authorizePaymentMethod only when authorization fails while the loop step is still
     * CANCELABLE.
     */
    val creditCardAuthError = MutableLiveData<CreditCardAuthError>()
    private val couponErrorSubject: PublishProcessor<CouponErrorType> = PublishProcessor.create()
    val couponErrorObservable = couponErrorSubject.hide()
    /**
     * Emits when a search started by startRetrySearch fails with a BaseSystemApiException on the
     * NORMAL or RESEND path. hide() exposes it read-only.
     */
    private val systemErrorSubject: PublishProcessor<Unit> = PublishProcessor.create()
    val systemErrorObservable = systemErrorSubject.hide()
    /**
     * Message resource id for dispatch failures that are not routed to runSearch's failed
     * callback.
     */
    private val errorCode = MutableLiveData<Int>()
    val errorCodeLiveData: LiveData<Int> = errorCode
    /**
     * Carries both the exception and its message id, and is posted when cancelOrder fails in
     * startOrderLoad.
     */
    private val orderErrorState = MutableLiveData<Pair<Throwable, Int>>()
    val orderErrorLiveData: LiveData<Pair<Throwable, Int>> = orderErrorState

    // Whether an order request is in progress
    private val searchStateValue = MutableLiveData<Boolean>()
    val searchStateLiveData: LiveData<Boolean> = searchStateValue

    /**
     * Collected eagerly with false as the initial value, so observeSearchingFlag sees false first
     * and only launches its refresh job once the use case reports searching.
     */
    private val searchAvailable: StateFlow<Boolean> = useCase.searchingFlow().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    /**
     * The subscription lives as long as this ViewModel because autoDispose ties disposal to it.
     * Values arrive on the main thread, which is why LiveData.value can be set directly here
     * instead of using postValue.
     */
    init {
        searchUseCase.initData()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (state, loopStep, duration) ->
                mainViewStates.value = state to loopStep
                subViewStates.value = state to loopStep

                // Only active orders cause side effects. BEFORE triggers an order refresh, and
                // SEARCHING at LoopStep.START stores the emitted duration, using zero minutes when
                // the Option is empty.
                when (state) {
                    is OrderState.Active -> {
                        when (state.status) {
                            OrderStatus2.BEFORE -> {
                                viewModelScope.launch {
                                    searchUseCase.refreshOrder()
                                }
                            }

                            OrderStatus2.SEARCHING -> {
                                when (loopStep) {
                                    LoopStep.START -> elapsedTime.set(duration.orNull() ?: Duration.ofMinutes(0))
                                    else -> {}
                                }
                            }

                            else -> {}
                        }
                    }

                    is OrderState.Inactive -> {}
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    // View visibility value, View.GONE until the flow emits
    val noticeVisibility: StateFlow<Int> = useCase.noticeVisibleFlow()
        .map { visible -> if (visible) View.VISIBLE else View.GONE }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            8
        )

    /**
     * Read fresh on every call. startRetrySearch uses it to pick the dispatch path, and
     * startSearch uses it for the ORDER_METHOD analytics value.
     */
    fun getSearchType(): SearchType = searchUseCase.searchType()

    fun isSearching() = searching.get()

    /**
     * The three authorize-error senders differ only in event type and value enum, and each tags
     * the screen as MAP. onOrderTypeSelected chooses one of them from the current payment method.
     */
    fun sendAuthorizeBillingError(error: AuthorizeBillingErrorValue) =
        searchUseCase.sendEvent(
            AnalyticsData(
                AnalyticsEventType.AUTHORIZE_BILLING_ERROR,
                mapOf(
                    EventParamsKey.VALUE to error,
                    EventParamsKey.SCREEN to AuthorizeBillingErrorScreen.MAP
                )
            )
        )

    fun sendAuthorizeCabCardError(error: AuthorizeCabCardErrorValue) =
        searchUseCase.sendEvent(
            AnalyticsData(
                AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR,
                mapOf(
                    EventParamsKey.VALUE to error, EventParamsKey.SCREEN to AuthorizeCabCardErrorScreen.MAP
                )
            )
        )

    fun sendAuthorizeCardError(error: AuthorizeCardErrorValue) =
        searchUseCase.sendEvent(
            AnalyticsData(
                AnalyticsEventType.AUTHORIZE_CARD_ERROR,
                mapOf(
                    EventParamsKey.VALUE to error,
                    EventParamsKey.SCREEN to AuthorizeCardErrorScreen.MAP
                )
            )
        )

    /**
     * Resets the status to BEFORE for the current order type. Afterwards a normal order stops the
     * running search and logs a cancel event, while a reservation sets the disclaimer result to
     * CONFIRM.
     */
    fun retrySearch() {
        val (state, _) = checkNotNull(mainViewStates.value)
        searchUseCase.setSearchStatus(
            state.orderType, OrderStatus2.BEFORE
        )
        when (state.orderType) {
            OrderType.NORMAL -> cancelSearch()
            OrderType.RESERVATION -> searchUseCase.setDisclaimerResult(DisclaimerResult.CONFIRM)
        }
    }

    /**
     * For NORMAL this returns early if the status is already BEFORE. Otherwise it refreshes the
     * order and, if a payment authorization is still in flight, logs a TIMEOUT authorize error
     * matching the payment method. For RESERVATION it only marks the disclaimer as REQUESTING.
     */
    fun onOrderTypeSelected(orderType: OrderType) {
        when (orderType) {
            OrderType.NORMAL -> {
                if (checkNotNull(mainViewStates.value).first.status == OrderStatus2.BEFORE)
                    return

                // The refresh coroutine runs in viewModelScope, and the executor only issues the
                // launch call. The analytics below therefore do not wait for the refresh.
                Executors.newSingleThreadExecutor().execute {
                    viewModelScope.launch { searchUseCase.refreshOrder() }
                }

                if (isSearching()) {
                    // get() requires a current payment method. The when covers every payment type,
                    // and the cash-like personal methods send nothing.
                    when (searchUseCase.paymentMethod().latest().get()) {
                        is PaymentMethod.Personal.CreditCard ->
                            sendAuthorizeCardError(AuthorizeCardErrorValue.TIMEOUT)
                        is PaymentMethod.Personal.CabCard ->
                            sendAuthorizeCabCardError(AuthorizeCabCardErrorValue.TIMEOUT)
                        is PaymentMethod.Personal.ApplePay,
                        is PaymentMethod.Personal.Cash,
                        is PaymentMethod.Personal.InCarTerminal,
                        is PaymentMethod.Personal.Other -> {}
                        is PaymentMethod.Business.Billing ->
                            sendAuthorizeBillingError(AuthorizeBillingErrorValue.TIMEOUT)
                    }
                }
            }
            OrderType.RESERVATION -> {
                searchUseCase.setDisclaimerResult(DisclaimerResult.REQUESTING)
            }
        }
    }

    /**
     * Reservations return at once. For other order types, coupons are refreshed first and any
     * failure is only logged. The order is then refreshed, and if that refresh throws, the loop
     * step becomes TIME_OUT and the NORMAL status is reset to BEFORE.
     */
    fun startTimeoutWatch() {
        viewModelScope.launch {
            val (state, _) = checkNotNull(mainViewStates.value)
            when (state.orderType) {
                OrderType.RESERVATION -> return@launch
                else -> {
                    try {
                        searchUseCase.refreshCoupons()
                    } catch (e: Throwable) {
                        Timber.d(e)
                    }
                }
            }
            try {
                searchUseCase.refreshOrder()
            } catch (e: Throwable) {
                searchUseCase.setLoopStep(LoopStep.TIME_OUT)
                searchUseCase.setSearchStatus(
                    OrderType.NORMAL, OrderStatus2.BEFORE
                )
            }
        }
    }

    /**
     * Cancels the current order. The order number comes from searchState and is replaced by the
     * number of the sent-order record when findSentOrder returns one. The busy flag is posted true
     * before cancelling and false on either outcome. Success refreshes the order and resets status
     * and loop step, and failure posts the error with its message id.
     */
    fun startOrderLoad() {
        viewModelScope.launch {
            val (state, _) = checkNotNull(mainViewStates.value)
            // get() throws if no order has been emitted yet, and it does so before the busy flag
            // is raised.
            var orderNo = searchState.value.get().orderNo

            searchUseCase.findSentOrder(orderNo)?.orderNo?.let { orderNo = it }

            searchStateValue.postValue(true)
            // Only cancelOrder is wrapped. The refresh and resets that follow a successful cancel
            // run outside runCatching.
            val result = runCatching {
                searchUseCase.cancelOrder(orderNo)
            }
            if (result.isSuccess) {
                searchUseCase.refreshOrder()
                searchUseCase.setSearchStatus(state.orderType, OrderStatus2.BEFORE)
                searchUseCase.setLoopStep(LoopStep.NONE)
                searchStateValue.postValue(false)
            }
            result.exceptionOrNull()?.let { e ->
                orderErrorState.postValue(e to e.getErrorMessageResId())
                searchStateValue.postValue(false)
            }
        }
    }

    /**
     * Applies the same reset as a successful cancel in startOrderLoad, but without cancelling and
     * without touching the busy flag.
     */
    fun reloadOrder() {
        viewModelScope.launch {
            val (state, _) = checkNotNull(mainViewStates.value)
            searchUseCase.refreshOrder()
            searchUseCase.setSearchStatus(state.orderType, OrderStatus2.BEFORE)
            searchUseCase.setLoopStep(LoopStep.NONE)
        }
    }

    /**
     * One-to-one mapping, used only for the ORDER_METHOD analytics value in startSearch.
     */
    private fun mapSearchType(searchType: SearchType): OrderMethod =
        when (searchType) {
            SearchType.NORMAL -> OrderMethod.NORMAL
            SearchType.RESEND -> OrderMethod.RESEND
            SearchType.EXPAND -> OrderMethod.EXPAND
        }

    /**
     * Builds an OrderRequest from the use case's current pickup, dropoff, payment, route and order
     * data, validates it and dispatches it. NORMAL and RESEND share one path, and EXPAND sends a
     * widened copy. On the NORMAL and RESEND path a BaseSystemApiException goes to failed and any
     * other error goes to errorCode. Suggested-pickup analytics are sent at the end whenever the
     * dispatch step itself did not throw.
     */
    private suspend fun runSearch(searchType: SearchType, failed: (BaseSystemErrorCode) -> Unit) {
        // An order that is already INCOMPLETE is not dispatched again.
        if (searchState.value.orNull()?.status == OrderStatus.INCOMPLETE) {
            return
        }

        val pickupPlace = searchUseCase.pickupPlace()
        // A suggested pickup's name is used first. For any other pickup, the name is read from a
        // fresh pickupPlace() call, so both paths end with a non-null name.
        var pickupName = if (pickupPlace is SuggestedPickupPlace) pickupPlace.name.text.toString() else null
        val orderNo = searchState.value.orNull()?.orderNo
        val pickup = searchUseCase.pickupPlace()
        if (pickupName == null) {
            pickupName = searchUseCase.pickupPlace().name.text.toString()
        }
        val dropoff = searchUseCase.dropoffPlace()
        val paymentMethod = searchUseCase.paymentMethod().latest().orNull()
        val routeData = searchUseCase.routeData()
        val fareTypeValue = searchUseCase.routeData().fareType.value
        val routeTypeValue = routeData.selectedRoute.routeType?.value ?: 0
        val requireTime = routeData.selectedRoute.requireTime
        val estimatedDuration = searchUseCase.estimatedDuration()

        // NORMAL uses the order's selected companies. RESEND uses, in order of preference: the
        // current order's resend condition; null when tracking is enabled; the available codes
        // filtered (or the defaults when none are available) if no resend codes are stored for
        // this order number; otherwise the stored codes. EXPAND yields null, and null becomes an
        // empty list in the request.
        val companyCodes = when (searchType) {
            SearchType.NORMAL ->
                searchUseCase.getOrder().condition.companySelection.companies.map { it.companyCode }

            SearchType.RESEND -> when {
                searchState.value.orNull()?.resendCondition != null ->
                    searchState.value.orNull()?.resendCondition?.companyCodes

                searchUseCase.isTrackingEnabled() -> null

                searchUseCase.resendCompanyCodes(orderNo.toString()) == null -> {
                    val availableCodes = searchUseCase.availableCompanyCodes()
                    if (availableCodes.isEmpty()) {
                        searchUseCase.defaultCompanyCodes()
                    } else {
                        searchUseCase.filterCompanyCodes(availableCodes)
                    }
                }

                else -> searchUseCase.resendCompanyCodes(orderNo.toString())?.map { CompanyCode(it) }
            }

            SearchType.EXPAND -> null
        }

        val order = searchUseCase.getOrder()
        // Only RESEND with a resend condition overrides the order's car types, and it drops empty
        // codes. For example, ["A", ""] becomes ["A"], and a missing list becomes empty.
        val carTypeCodes = if (searchType == SearchType.RESEND) {
            if (searchState.value.orNull()?.resendCondition != null) {
                searchState.value.orNull()?.resendCondition?.carTypeCodes?.filter { it.length > 0 }
                    ?: emptyList()
            } else {
                order.carTypeCodes
            }
        } else {
            order.carTypeCodes
        }

        val hasDestination = isDestinationSet(dropoff)
        val fareCondition = order.condition.fareCondition
        // Runs before the request is built, so if it throws, runSearch exits before any dispatch
        // and before the busy flag is raised. The duration is passed in whole minutes, so 4 min 59
        // s becomes 4.
        searchUseCase.validateOrder(
            paymentMethod,
            hasDestination,
            searchType,
            pickup.address.text.toString(),
            dropoff.address.text.toString(),
            fareTypeValue,
            routeTypeValue,
            requireTime,
            pickupName,
            estimatedDuration.toMinutes().toInt(),
            fareCondition
        )

        // Only RESEND carries the current order's note, and an empty note is sent as null.
        val note = if (searchType == SearchType.RESEND) {
            val orderNote = searchState.value.orNull()?.note
            if (orderNote.isNullOrEmpty()) null else orderNote
        } else {
            null
        }

        // Cash, in-car terminal, other and a missing payment method all dispatch as CASH.
        val paymentType = when (paymentMethod) {
            is PaymentMethod.Personal.CreditCard -> OrderPaymentType.CREDIT_CARD
            is PaymentMethod.Personal.CabCard -> OrderPaymentType.CAB_CARD
            is PaymentMethod.Personal.ApplePay -> OrderPaymentType.APPLE_PAY
            is PaymentMethod.Personal.Cash,
            is PaymentMethod.Personal.InCarTerminal,
            is PaymentMethod.Personal.Other,
            null -> OrderPaymentType.CASH
            is PaymentMethod.Business.Billing -> OrderPaymentType.BILLING
        }

        // The cached fee amount is preferred. A fetch for the pickup happens only when the cache
        // is empty or holds no amount.
        val premiumFee = searchUseCase.premiumFeeRepository().cachedFee().orNull()?.amount
            ?: searchUseCase.fetchPremiumFee(pickup)

        val pickupSpot = PickupSpot(Place(pickup.address.text.toString(), pickup.latLng), pickupName)
        // An unset dropoff sends no destination rather than an empty place.
        val destination = if (dropoff !is UnsetDropoffPlace) {
            Place(dropoff.address.text.toString(), dropoff.latLng)
        } else {
            null
        }
        val companies = companyCodes ?: emptyList()
        // At most one of these three ids is non-null, depending on the payment type. The EXPAND
        // path later derives its payment type from which one is set.
        val zenmeDexMemberId =
            if (paymentMethod is PaymentMethod.Personal.CreditCard) paymentMethod.zenmeDexMemberId else null
        val cabMemberId =
            if (paymentMethod is PaymentMethod.Personal.CabCard) paymentMethod.cabMemberId else null
        val businessPaymentId =
            if (paymentMethod is PaymentMethod.Business.Billing) paymentMethod.businessPaymentId else null
        val fareType = routeData.fareType
        // A route id is sent only for a predetermined fare type.
        val routeId = if (routeData.fareType.isPredetermined) routeData.selectedRoute.routeId else null
        val isPickupChecked = searchUseCase.checkPickupPlace(pickup.placeId.toString())

        // Apple Pay, in-car terminal, other and a missing payment method throw here, so for them
        // runSearch stops after validation and before dispatch, and the exception propagates out
        // of runSearch. Cash and cab card never carry a coupon.
        val couponHistoryId = when (paymentMethod) {
            is PaymentMethod.Personal.CreditCard ->
                (paymentMethod.coupon as? CouponSelection.Selected)?.id
            is PaymentMethod.Personal.Cash,
            is PaymentMethod.Personal.CabCard -> null
            is PaymentMethod.Personal.ApplePay,
            is PaymentMethod.Personal.InCarTerminal,
            is PaymentMethod.Personal.Other,
            null -> throw IllegalStateException("Must not be reached here.")
            is PaymentMethod.Business.Billing ->
                (paymentMethod.coupon as? CouponSelection.Selected)?.id
        }

        // The subscription id is null when the fetched user has no subscription.
        val subscriptionId = searchUseCase.fetchUserSubscription().subscription?.id
        val request = OrderRequest(
            pickupSpot,
            destination,
            paymentType,
            companies,
            zenmeDexMemberId,
            note,
            cabMemberId,
            businessPaymentId,
            fareType,
            routeId,
            carTypeCodes,
            isPickupChecked,
            couponHistoryId,
            subscriptionId,
            premiumFee
        )

        when (searchType) {
            SearchType.NORMAL, SearchType.RESEND -> {
                val result = runCatching {
                    // The busy flag is raised just before the dispatch Single is awaited. Since
                    // this sits inside runCatching, the failure branch below lowers the flag
                    // again.
                    searchStateValue.postValue(true)
                    searchUseCase.dispatchOrder(request, searchUseCase.fetchDispatchCondition()).await()
                }
                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    // LoopStep.START is the step the init observer checks, together with SEARCHING
                    // status, before storing the elapsed duration.
                    searchUseCase.setLoopStep(LoopStep.START)
                    // The flag passed here is true for RESEND and false for NORMAL.
                    searchUseCase.saveDispatchedOrderNo(
                        response.orderNo.toString(),
                        searchType != SearchType.NORMAL
                    )
                    val currentTime = ZonedDateTime.now()
                    searchUseCase.saveSentOrder(SentOrder(response.orderNo, currentTime))
                    searchUseCase.refreshOrder()
                    // Tracking starts only when it is enabled and the returned order number is
                    // non-empty. The tracking subscription is not kept.
                    if (searchUseCase.isTrackingEnabled() && response.orderNo.length > 0) {
                        searchUseCase.startTracking(response.orderNo).subscribe()
                    }
                    searchUseCase.registerOrderNo(response.orderNo.toString())
                    searchUseCase.onOrderDispatched()
                    // Coupons are refreshed only when the request used one, and a refresh failure
                    // is just logged.
                    if (request.couponHistoryId != null) {
                        try {
                            searchUseCase.refreshCoupons()
                        } catch (e: Throwable) {
                            Timber.d(e)
                        }
                    }
                    notifyUnknownSubscriptionStatus()
                    searchStateValue.postValue(false)
                }
                // A BaseSystemApiException passes its code to the caller's callback and leaves the
                // loop step unchanged. Other errors reset the loop step to NONE and post a message
                // id. Both cases lower the busy flag.
                result.exceptionOrNull()?.let { e ->
                    if (e is BaseSystemApiException) {
                        failed(e.errorCode)
                    } else {
                        searchUseCase.setLoopStep(LoopStep.NONE)
                        errorCode.postValue(e.getErrorMessageResId())
                    }
                    searchStateValue.postValue(false)
                }
            }

            // Sends a copy with no companies, no car types and no coupon. Its payment type is
            // BILLING when a billing id is set, EITHER when a credit-card or cab member id is set,
            // and CASH otherwise; for example, a credit-card id with no cab id gives EITHER.
            // Unlike NORMAL and RESEND, this path does not set START, start tracking, register the
            // order number or change the busy flag, and every failure goes to errorCode.
            SearchType.EXPAND -> {
                val result = runCatching {
                    searchUseCase.prepareExpandSearch()
                    val expandCompanyCodes = emptyList<CompanyCode>()
                    val expandCarTypeCodes = emptyList<Nothing>()
                    val expandPaymentType = if (!request.businessPaymentId.isNullOrEmpty()) {
                        OrderPaymentType.BILLING
                    } else if (request.zenmeDexMemberId.isNullOrEmpty()) {
                        if (request.cabMemberId.isNullOrEmpty()) {
                            OrderPaymentType.CASH
                        } else {
                            OrderPaymentType.EITHER
                        }
                    } else {
                        OrderPaymentType.EITHER
                    }
                    val expandRequest = request.copy(
                        paymentType = expandPaymentType,
                        companyCodes = expandCompanyCodes,
                        carTypeCodes = expandCarTypeCodes,
                        couponHistoryId = null
                    )
                    searchUseCase.dispatchOrder(expandRequest, searchUseCase.fetchDispatchCondition()).await()
                }
                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    // searchType is always EXPAND in this branch, so the flag passed here is
                    // always true.
                    searchUseCase.saveDispatchedOrderNo(
                        response.orderNo.toString(),
                        searchType != SearchType.NORMAL
                    )
                    val currentTime = ZonedDateTime.now()
                    searchUseCase.saveSentOrder(SentOrder(response.orderNo, currentTime))
                    searchUseCase.refreshOrder()
                    // This check reads the original request's coupon, not the copy that was
                    // dispatched.
                    if (request.couponHistoryId != null) {
                        try {
                            searchUseCase.refreshCoupons()
                        } catch (e: Throwable) {
                            Timber.d(e)
                        }
                    }
                    notifyUnknownSubscriptionStatus()
                }
                result.exceptionOrNull()?.let { e ->
                    searchUseCase.setLoopStep(LoopStep.NONE)
                    errorCode.postValue(e.getErrorMessageResId())
                }
            }
        }

        // Each candidate of a suggested pickup is reported as "candidate-groupId". The list built
        // by map is discarded, because only the event side effect matters.
        if (pickupPlace is SuggestedPickupPlace) {
            pickupPlace.suggestion.candidates.map { candidate ->
                val groupId = pickupPlace.suggestion.groupId
                notifyPickupSuggestSuccess("$candidate-$groupId")
            }
        }
    }

    /**
     * Sends the event only when the use case reports the subscription status as unknown. It is
     * called after each successful dispatch.
     */
    private fun notifyUnknownSubscriptionStatus() {
        if (searchUseCase.isSubscriptionStatusUnknown()) {
            searchUseCase.sendEvent(AnalyticsData(AnalyticsEventType.ORDER_WITH_UNKNOWN_SUBSCRIPTION_STATUS))
        }
    }

    private fun notifyPickupSuggestSuccess(pickupSuggestId: String) =
        searchUseCase.sendEvent(
            AnalyticsData(
                AnalyticsEventType.PICKUP_SUGGEST_SUCCESS,
                mapOf(EventParamsKey.ID to pickupSuggestId)
            )
        )

    /**
     * stopSearch runs asynchronously, and the cancel event is sent at once with an empty value
     * without waiting for it.
     */
    private fun cancelSearch() {
        viewModelScope.launch {
            searchUseCase.stopSearch()
        }

        searchUseCase.sendEvent(
            AnalyticsData(
                AnalyticsEventType.SEARCH_CANCEL,
                mapOf(EventParamsKey.VALUE to "")
            )
        )
    }

    /**
     * Stops the search in the background. Only when the search timer has elapsed text does it go
     * on to log SEARCH_SUCCESS and post SearchSucceeded. The event carries the stored elapsed
     * minutes as the arrival time and the order date plus those minutes. For example, 7 minutes
     * and an order date of 10:00 give an arrival of 10:07. get() throws if no order has been
     * emitted.
     */
    fun startSearch() {
        viewModelScope.launch(Dispatchers.IO) {
            searchUseCase.stopSearch()
        }
        val searchTime = SearchTimer.elapsedText()
        if (searchTime.isEmpty()) {
            return
        }
        val order = searchState.value.get()
        val estimateArrivalMinute = elapsedTime.get().toMinutes().toInt()
        val analyticsPairs = mutableMapOf(
            EventParamsKey.VALUE to "",
            EventParamsKey.ORDER_NO to order.orderNo,
            EventParamsKey.ORDER_METHOD to mapSearchType(getSearchType()).value,
            EventParamsKey.ARRIVAL_REQUIRED_TIME_BEFORE_DISPATCH to estimateArrivalMinute,
            EventParamsKey.ARRIVAL_DATE_BEFORE_DISPATCH to
                AnalyticsDateFormatter.format(order.orderDate.plusMinutes(estimateArrivalMinute.toLong())),
            EventParamsKey.SEARCH_TIME to searchTime
        )

        // The pickup source is included only when non-empty, and it is cleared whether or not it
        // was sent.
        val pickupPlaceSetBy = searchUseCase.pickupPlaceSource().setBy
        if (pickupPlaceSetBy.length > 0) {
            analyticsPairs[EventParamsKey.PICKUP_PLACE_SET_BY] = pickupPlaceSetBy
        }
        searchUseCase.clearPickupPlaceSource()
        searchUseCase.sendEvent(
            AnalyticsData(
                AnalyticsEventType.SEARCH_SUCCESS,
                analyticsPairs
            )
        )

        searchUseCase.postEvent(
            OrderEvent.SearchSucceeded(order.orderNo)
        )
    }

    /**
     * Waits for the first payment-method emission and requires it to be present through get(). It
     * then runs the search with the current search type, and system errors on the NORMAL or RESEND
     * path are surfaced on systemErrorObservable.
     */
    fun startRetrySearch() {
        searchUseCase.paymentMethod().first()
            .map { it.get() }
            .doOnSuccess {
                viewModelScope.launch {
                    runSearch(getSearchType()) { systemErrorSubject.onNext(Unit) }
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Collects searchAvailable in the caller's scope and returns right after launchIn. A true
     * value starts one refresh job if none is held, and false cancels and clears it. A finished
     * job stays in searchJob until false arrives, so repeated true values do not relaunch it.
     * Because the job belongs to the given scope, it also ends with that scope.
     */
    suspend fun observeSearchingFlag(scope: CoroutineScope) {
        searchAvailable.onEach { isSearching ->
            if (isSearching) {
                if (searchJob == null) {
                    searchJob = scope.launch {
                        searchUseCase.refreshOrder()
                    }
                    searchJob?.start()
                }
            } else {
                searchJob?.cancel()
                searchJob = null
            }
        }.launchIn(scope)
    }

    /**
     * Maps an error to a message resource id. Network failures give the network message and HTTP
     * errors the server message. Among Soldario codes only E00001 is treated as unexpected; the
     * remaining listed codes give the server message.
     */
    private fun Throwable.getErrorMessageResId(): Int =
        when (this) {
            is BaseSystemApiException -> errorCode.messageResId
            is NoConnectionException,
            is UnknownHostException,
            is SocketTimeoutException -> ResourceIds.networkErrorMessage
            is HttpException ->
                ResourceIds.serverErrorMessage
            is SoldarioApiException ->
                when (errorCode) {
                    // The when has no else branch, so it stays exhaustive only while every
                    // SoldarioErrorCode is listed here.
                    SoldarioErrorCode.E00001 -> ResourceIds.unexpectedErrorMessage
                    SoldarioErrorCode.E00002,
                    SoldarioErrorCode.E00003,
                    SoldarioErrorCode.E00004,
                    SoldarioErrorCode.E00005,
                    SoldarioErrorCode.E00006,
                    SoldarioErrorCode.E00007,
                    SoldarioErrorCode.E00008,
                    SoldarioErrorCode.E00009,
                    SoldarioErrorCode.E00010,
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
                    SoldarioErrorCode.UNKNOWN -> ResourceIds.serverErrorMessage
                }
            else -> ResourceIds.unexpectedErrorMessage
        }

    /**
     * Fire-and-forget refresh, and failures are not caught here.
     */
    fun refreshOrder() {
        viewModelScope.launch {
            searchUseCase.refreshOrder()
        }
    }

    fun setSearchState(searchState: LoopStep) =
        searchUseCase.setLoopStep(searchState)

    /**
     * Only credit card, cab card and billing are authorized; any other or missing method returns
     * at once. The area code comes from the pickup address text and may be null. searching stays
     * true while the call runs. An error is shown only if the loop step is still CANCELABLE when
     * the call ends, and in that case the status is reset to BEFORE.
     */
    fun authorizePaymentMethod() {
        val paymentMethod = searchUseCase.paymentMethod().latest().orNull() ?: return
        if (paymentMethod !is PaymentMethod.Personal.CreditCard &&
            paymentMethod !is PaymentMethod.Personal.CabCard &&
            paymentMethod !is PaymentMethod.Business.Billing
        ) {
            return
        }
        val address = searchUseCase.pickupPlace().address.text
        val areaCode = AreaCode.fromAddress(address.toString())?.value
        viewModelScope.launch {
            searching.set(true)
            val result = runCatching {
                searchUseCase.authorizePayment(paymentMethod, false, areaCode)
            }
            val error = result.exceptionOrNull()
            if (error != null && searchUseCase.loopStep() == LoopStep.CANCELABLE) {
                val (state, _) = checkNotNull(mainViewStates.value)
                searchUseCase.setSearchStatus(state.orderType, OrderStatus2.BEFORE)
                // G00010, G00041 and G00042 map to the unavailable message, and G00044 maps to the
                // limit-exceeded message. Any other code, or any error that is not a
                // BaseSystemApiException, gets the default message.
                val authError = if (error is BaseSystemApiException) {
                    when (error.errorCode) {
                        BaseSystemErrorCode.G00010,
                        BaseSystemErrorCode.G00041,
                        BaseSystemErrorCode.G00042 ->
                            CreditCardAuthError(ResourceIds.creditCardAuthErrorUnavailable)
                        BaseSystemErrorCode.G00044 ->
                            CreditCardAuthError(ResourceIds.creditCardAuthErrorLimitExceeded)
                        else ->
                            CreditCardAuthError(ResourceIds.creditCardAuthErrorDefault)
                    }
                } else {
                    CreditCardAuthError(ResourceIds.creditCardAuthErrorDefault)
                }
                creditCardAuthError.postValue(authError)
            }
            searching.set(false)
        }
    }

    /**
     * Value type of couponErrorObservable.
     */
    enum class CouponErrorType {
        INVALID_COUPON,
        TEMPORARY_UNAVAILABLE
    }

    /**
     * Wraps the message resource id that authorizePaymentMethod posts to creditCardAuthError.
     */
    data class CreditCardAuthError(val messageResId: Int)

    companion object
}
