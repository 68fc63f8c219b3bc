/*
 * Turns a wagon-mode use case's state and notification flows into screen state and one-shot
 * events, and forwards user actions back to the use case. Use-case state is mapped into
 * WagonModeUiState, and coupon and order state are exposed as eagerly started StateFlows. The init
 * block subscribes to the use case's reload, error, area-availability and order-error flows and
 * turns each into an event on one of four shared flows, often calling resetState afterwards.
 * Public methods mostly launch a use-case call in viewModelScope or emit a navigation event. The
 * collectors in init are launched before initialize is launched.
 */
package jp.soldario.userapp.viewmodel.top.wagon_mode

import android.content.Context
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import api.BaseSystemException
import base.BaseViewModel
import coupon.CouponState
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import listener.OnClickAction
import jp.soldario.userapp.state.SearchState as LoopStep
import order.AreaAvailability
import order.OrderSetting
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import resource.StringIds
import tracking.NotSupportedAreaViewType
import uistate.WagonModeUiState
import usecase.WagonModeError
import usecase.WagonModeUseCase
import jp.soldario.userapp.state.OrderState
import wagon.SettingsType
import wagon.VehicleGrade

class WagonModeViewModel(
    private val context: Context,
    private val useCase: WagonModeUseCase,
) : BaseViewModel() {

    /**
     * Starts collecting eagerly, so it holds a value from construction on: the default
     * WagonModeUiState() until the use case emits. The area handler and refreshMapSelection read
     * uiState.value synchronously, so they see this mapped copy, which can trail useCase.state.
     */
    val uiState =
        useCase.state.map { uiState ->
            WagonModeUiState.from(uiState, context)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            WagonModeUiState()
        )

    /**
     * Eagerly shared, so couponState.value is CouponState.Initial until the use case's coupon flow
     * emits.
     */
    val couponState = useCase.couponState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CouponState.Initial
    )
    /**
     * Created with default arguments, so there is no replay and no buffer: an emit made while
     * nothing collects departureFlow is lost, and otherwise it suspends until every collector has
     * taken the event.
     */
    private val departureEvents =
        MutableSharedFlow<UiEvent>()
    val departureFlow =
        departureEvents.asSharedFlow()
    /**
     * Carries every ErrorEffect, whether it comes from area checks, order errors or payment
     * authorization.
     */
    private val destinationEvents =
        MutableSharedFlow<ErrorEffect>()
    val destinationFlow =
        destinationEvents.asSharedFlow()
    val orderState = useCase.orderState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        OrderState.NONE
    )
    /**
     * Fed by use-case reload requests and also emitted directly by reloadRoute and reloadRouteFare
     * before they call the use case.
     */
    private val dispatchEvents =
        MutableSharedFlow<Unit>()
    val dispatchFlow =
        dispatchEvents.asSharedFlow()
    private val errorEvents =
        MutableSharedFlow<Unit>()
    val errorFlow =
        errorEvents.asSharedFlow()

    init {
        // ユースケースからの通知を画面向けのイベントへ変換する
        useCase.reloadRequests
            .onEach {
                dispatchEvents.emit(Unit)
            }
            .launchIn(viewModelScope)
        useCase.errorNotifications
            .onEach {
                errorEvents.emit(Unit)
            }
            .launchIn(viewModelScope)
        // Each listed negative result emits its matching ErrorEffect and then resets the use case.
        // Because emit waits for collectors, the reset runs only after the screen has received the
        // effect. Results that are not listed fall into the empty else branch and are ignored.
        useCase.areaAvailability
            .onEach { availableResult ->
                when (availableResult) {
                    AreaAvailability.OUT_OF_LEGAL_SERVICE_AREA -> {
                        destinationEvents.emit(ErrorEffect.OutOfLegalServiceArea)
                        useCase.resetState()
                    }
                    AreaAvailability.NOT_EXISTS_IN_AREA_FOR_CREDIT_CARD -> {
                        destinationEvents.emit(ErrorEffect.ErrorNoAreaCreditCard)
                        useCase.resetState()
                    }
                    AreaAvailability.NOT_EXISTS_IN_AREA_FOR_CAB_CARD -> {
                        destinationEvents.emit(ErrorEffect.ErrorNoAreaBilling)
                        useCase.resetState()
                    }
                    AreaAvailability.NOT_EXISTS_IN_AREA_FOR_BILLING -> {
                        destinationEvents.emit(ErrorEffect.ErrorNoAreaForBilling)
                        useCase.resetState()
                    }
                    // Two availability results share one effect here, and the next branch does the
                    // same.
                    AreaAvailability.NOT_EXISTS_IN_URL_SCHEME_COMPANY, AreaAvailability.NOT_EXISTS_IN_FAVORITE_COMPANY -> {
                        destinationEvents.emit(ErrorEffect.ErrorNoCardService)
                        useCase.resetState()
                    }
                    AreaAvailability.NOT_EXISTS_IN_URL_SCHEME_COMPANY_FOR_BILLING, AreaAvailability.NOT_EXISTS_IN_FAVORITE_COMPANY_FOR_BILLING -> {
                        destinationEvents.emit(ErrorEffect.ErrorNoCompanyForBilling)
                        useCase.resetState()
                    }
                    // AVAILABLE passes through three checks. An unsupported area gives
                    // ErrorNoAreaCash. A supported area that needs a payment retry gives
                    // ErrorRetryPayment. Otherwise, if a search is already running, the state is
                    // reset; if no search is running, a route is requested. Example: supported
                    // area, no retry needed, isSearching false → requestRoute.
                    AreaAvailability.AVAILABLE -> {
                        if (useCase.isSupportedArea()) {
                            if (useCase.needsPaymentRetry()) {
                                destinationEvents.emit(ErrorEffect.ErrorRetryPayment)
                                useCase.resetState()
                            } else {
                                if (uiState.value.isSearching) {
                                    useCase.resetState()
                                } else {
                                    useCase.requestRoute()
                                }
                            }
                        } else {
                            destinationEvents.emit(ErrorEffect.ErrorNoAreaCash)
                            useCase.resetState()
                        }
                    }

                    else -> {
                    }
                }
            }
            .launchIn(viewModelScope)
        // Only OrderDispatch cancels the order, and it does so before emitting. The other handled
        // errors only emit an effect and leave the state as it is. Any other WagonModeError is
        // ignored.
        useCase.orderErrors
            .onEach {
                when (it) {
                    is WagonModeError.OrderDispatch -> {
                        useCase.cancelOrder()
                        destinationEvents.emit(ErrorEffect.OrderDispatchError(it.stringRes))
                    }
                    // クーポンエラー
                    is WagonModeError.Coupon -> {
                        destinationEvents.emit(ErrorEffect.CouponError(it.stringRes))
                    }
                    is WagonModeError.OutOfServiceArea -> {
                        destinationEvents.emit(ErrorEffect.OutOfServiceAreaError)
                    }
                    // ルートエラー
                    is WagonModeError.RouteGeneral -> {
                        destinationEvents.emit(ErrorEffect.RouteGeneralError(it.stringRes))
                    }
                    // 決まったルート ルートエラー
                    is WagonModeError.PredeterminedRouteNotAvailable -> {
                        destinationEvents.emit(ErrorEffect.PredeterminedRouteNotAvailableError(it.stringRes))
                    }
                    else -> {
                    }
                }
            }
            .launchIn(viewModelScope)
        // Launched after all the collectors above, so notifications triggered by initialization
        // have subscribers in place.
        viewModelScope.launch {
            useCase.initialize()
        }
    }

    /**
     * Emits FavoriteSelected and does not call the use case.
     */
    val onTermsClick =
        object : OnClickAction {
            override fun onClick() {
                viewModelScope.launch {
                    departureEvents.emit(UiEvent.FavoriteSelected)
                }
            }
        }
    /**
     * paymentSetting's result is destructured into a payment key and an optional coupon history
     * id. If the call throws, runCatching absorbs the failure and no event is sent.
     */
    val onPrivacyClick =
        object : OnClickAction {
            override fun onClick() {
                viewModelScope.launch {
                    runCatching { useCase.paymentSetting() }
                        .onSuccess { (paymentMethodUniqueKey, couponHistoryId) ->
                            departureEvents.emit(
                                UiEvent.PaymentSetting(paymentMethodUniqueKey, couponHistoryId)
                            )
                        }
                }
            }
        }

    /**
     * These three handlers only record an analytics event. They change no state.
     */
    fun onChangeToInCar() {
        postNotSupportedAreaError(NotSupportedAreaViewType.CHANGE_TO_IN_CAR)
    }
    fun onChangeDefault() {
        postNotSupportedAreaError(NotSupportedAreaViewType.CHANGE_DEFAULT)
    }
    fun onClose() {
        postNotSupportedAreaError(NotSupportedAreaViewType.CLOSE)
    }

    fun selectAllGrades() {
        viewModelScope.launch {
            useCase.selectGrade(VehicleGrade.ALL)
        }
    }
    fun hideRouteSearch() {
        viewModelScope.launch {
            useCase.setRouteVisible(false)
        }
    }
    fun openPaymentMethods() {
        viewModelScope.launch {
            departureEvents.emit(UiEvent.PaymentMethodOpened)
        }
    }
    fun openOrderSettings() {
        viewModelScope.launch {
            useCase.openSettings(SettingsType.ORDER_SETTINGS)
        }
    }
    /**
     * Reads the use case's current state when the coroutine runs, not the mapped uiState.
     */
    fun selectDeparturePlace() {
        viewModelScope.launch {
            val item = useCase.state.value
            departureEvents.emit(UiEvent.Departure(item.departurePlace))
        }
    }
    fun selectDestinationPlace() {
        viewModelScope.launch {
            val item = useCase.state.value
            departureEvents.emit(UiEvent.Destination(item.destinationPlace))
        }
    }
    fun selectHighGrade() {
        viewModelScope.launch {
            useCase.selectGrade(VehicleGrade.HIGH_GRADE)
        }
    }
    fun openCouponHistory() {
        viewModelScope.launch {
            departureEvents.emit(UiEvent.CouponHistoryOpened)
        }
    }
    fun selectStandardGrade() {
        viewModelScope.launch {
            useCase.selectGrade(VehicleGrade.STANDARD)
        }
    }
    fun showRouteVisible() {
        viewModelScope.launch {
            useCase.setRouteVisible(true)
        }
    }
    fun openWagonSettings() {
        viewModelScope.launch {
            useCase.openSettings(SettingsType.WAGON_SETTINGS)
        }
    }
    /**
     * The dispatch event is emitted first. cancelOrder therefore runs only after collectors of
     * dispatchFlow have taken it.
     */
    fun reloadRoute() {
        viewModelScope.launch {
            dispatchEvents.emit(Unit)
            useCase.cancelOrder()
        }
    }
    fun refresh() {
        viewModelScope.launch {
            useCase.refresh()
        }
    }
    /**
     * Same order as reloadRoute, but the fare is reloaded instead of the order being cancelled.
     */
    fun reloadRouteFare() {
        viewModelScope.launch {
            dispatchEvents.emit(Unit)
            useCase.reloadFare()
        }
    }
    /**
     * Called directly on the caller's thread, unlike most actions here, which launch a coroutine.
     */
    fun resetRoute() {
        useCase.resetRoute()
    }

    /**
     * Sends a single CARD_NOT_SUPPORTED_AREA event whose only parameter, VALUE, is the view type's
     * value. No other effect.
     */
    fun postNotSupportedAreaError(viewType : NotSupportedAreaViewType) {
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.CARD_NOT_SUPPORTED_AREA,
                mapOf(
                    EventParamsKey.VALUE to viewType.value
                )
            )
        )
    }

    /**
     * Suspends in the caller's coroutine instead of launching one in viewModelScope, so the caller
     * waits for the load to finish.
     */
    suspend fun loadInitialState() {
        useCase.loadInitialState()
    }
    /**
     * The selection is always cleared first. If the map selection in uiState is still visible, it
     * is refreshed and the coroutine ends early. Otherwise the whole state is reset.
     */
    fun refreshMapSelection() {
        viewModelScope.launch {
            useCase.clearSelection()
            if (uiState.value.mapSelection.isVisible()) {
                useCase.refreshSelection()
                return@launch
            }
            useCase.resetState()
        }
    }
    /**
     * The coupon is switched off before the route is requested, so the new request is made without
     * it.
     */
    fun clearCouponAndRefresh() {
        viewModelScope.launch {
            useCase.updateOrderSetting(OrderSetting.Coupon.Use(false))
            useCase.requestRoute()
        }
    }
    fun checkPaymentMethod() {
        viewModelScope.launch {
            useCase.checkPaymentMethod()
        }
    }
    /**
     * Passes the step straight to the use case without launching a coroutine.
     */
    fun setCancelableState(state: LoopStep) {
        useCase.setLoopStep(state)
    }
    fun onBackPressed() {
        viewModelScope.launch {
            useCase.back()
        }
    }
    fun clearWagonSelection() {
        viewModelScope.launch {
            useCase.clearWagonSelection()
        }
    }
    /**
     * A successful authorization does nothing here. A failure is reported only while loopStep is
     * CANCELABLE. In that case the order is cancelled, an error message is chosen, the effect is
     * emitted and the state is reset. In any other step the failure is dropped.
     */
    fun loadRoute() {
        viewModelScope.launch {
            val result = runCatching { useCase.authorizePayment() }
            result.exceptionOrNull()?.let { err ->
                val state = useCase.state.value
                // キャンセル可能な場合のみエラーを通知する
                if (state.loopStep == LoopStep.CANCELABLE) {
                    useCase.cancelOrder()
                    // Example: a BaseSystemException with code G00041 maps to
                    // credit_card_auth_error_g00010; G00044 maps to its own text; any other code,
                    // or any other exception type, gets the generic credit_card_auth_error.
                    if (err is BaseSystemException) {
                        val errorText =
                            when (err.errorCode) {
                                BaseSystemErrorCode.G00010,
                                BaseSystemErrorCode.G00041,
                                BaseSystemErrorCode.G00042,
                                ->
                                    StringIds.credit_card_auth_error_g00010
                                BaseSystemErrorCode.G00044,
                                    ->
                                    StringIds.credit_card_auth_error_g00044
                                else ->
                                    StringIds.credit_card_auth_error
                            }
                        destinationEvents.emit(ErrorEffect.CreditCardAuthError(errorText))
                    } else {
                        destinationEvents.emit(ErrorEffect.CreditCardAuthError(StringIds.credit_card_auth_error))
                    }
                    useCase.resetState()
                }
            }
        }
    }
    /**
     * Navigation-style events sent on departureFlow. Departure and Destination carry the place
     * taken from the use case's state.
     */
    sealed interface UiEvent {
        data class Departure(val departurePlace: DeparturePlace) : UiEvent
        data class Destination(val destinationPlace: DestinationPlace) : UiEvent
        object FavoriteSelected : UiEvent
        /**
         * couponHistoryId is null when paymentSetting returns no coupon.
         */
        data class PaymentSetting(
            val paymentMethodUniqueKey: PaymentMethodUniqueKey,
            val couponHistoryId: CouponHistoryId?
        ) : UiEvent
        object CouponHistoryOpened : UiEvent
        object PaymentMethodOpened : UiEvent
    }
    /**
     * Error effects sent on destinationFlow. Variants holding stringRes carry a string resource
     * id, either taken from a use-case error or picked from StringIds in loadRoute.
     */
    sealed interface ErrorEffect {
        object ErrorNoAreaBilling : ErrorEffect
        object ErrorNoCardService : ErrorEffect
        // クーポンエラー
        data class CouponError(
            val stringRes: Int
        ) : ErrorEffect
        // クレジットカード
        data class CreditCardAuthError(
            val stringRes: Int
        ) : ErrorEffect
        /**
         * Emitted after the order has already been cancelled.
         */
        data class OrderDispatchError(
            val stringRes: Int
        ) : ErrorEffect
        // 利用不可エラー
        data class PredeterminedRouteNotAvailableError(
            val stringRes: Int
        ) : ErrorEffect
        // ルートエラー
        data class RouteGeneralError(
            val stringRes: Int
        ) : ErrorEffect
        /**
         * Emitted for an AVAILABLE result in an area that isSupportedArea rejects.
         */
        object ErrorNoAreaCash : ErrorEffect
        /**
         * Comes from the OutOfServiceArea order error. Unlike the area-check effects, it is not
         * followed by resetState.
         */
        object OutOfServiceAreaError : ErrorEffect
        // 法定サービスエリア外
        object OutOfLegalServiceArea : ErrorEffect
        // カードエリア外
        object ErrorNoAreaCreditCard : ErrorEffect
        object ErrorNoAreaForBilling : ErrorEffect
        object ErrorNoCompanyForBilling : ErrorEffect
        /**
         * Emitted when the area is available but the use case reports that the payment needs a
         * retry. The state is reset afterwards.
         */
        object ErrorRetryPayment : ErrorEffect
    }
}
