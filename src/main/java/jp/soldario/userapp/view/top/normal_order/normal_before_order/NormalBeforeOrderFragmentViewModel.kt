/*
 * Connects the before-order screen to a NormalBeforeOrderDataSource. Clicks and adapter callbacks
 * emit NormalBeforeOrderAction values into a shared flow, and a collector started in init turns
 * each one into a screen transition, a dialog or a data-source call. A second collector watches
 * the data source's departure-place states and turns them into shown, dismissed and dialog events
 * on a separate event flow. uiState maps the data source's order state into a UI model, and
 * several handlers read its current value when they run. All coroutines run in viewModelScope, so
 * they stop when the ViewModel is cleared.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.StringResources
import core.createUiEventFlow
import app.di2.ResourceIds
import app.domain.normalorder.NormalBeforeOrderDataSource
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.CouponErrorType
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderAction
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderState
import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.SearchProgressAction
import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.SearchProgressStep
import jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager.NormalDispatchModePagerAdapter
import jp.soldario.userapp.view.top.view_model.TopViewEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * resources is passed to NormalBeforeOrderUiModel.fromDomainModel when each order state is mapped;
 * useCase supplies the observed state and does the work for every data-changing action.
 */
internal class NormalBeforeOrderFragmentViewModel(
    internal val resources: StringResources,
    internal val useCase: NormalBeforeOrderDataSource
) : ViewModel() {

    fun onClickDeparturePlace() {
        // Emitting inside a launched coroutine keeps the click handler from suspending while the
        // action collector in init is still busy with an earlier action.
        viewModelScope.launch { userActionChannel.emit(NormalBeforeOrderAction.DepartureClick) }
    }

    fun onClickDestinationPlace() {
        viewModelScope.launch { userActionChannel.emit(NormalBeforeOrderAction.DestinationClick) }
    }

    fun onClickSlideBarButton() {
        viewModelScope.launch { userActionChannel.emit(NormalBeforeOrderAction.SlideBarButtonClick) }
    }

    fun onClickSlideBarHelp() {
        viewModelScope.launch {
            // The help target is the icon resource of the current slide bar image. If it is null,
            // the coroutine ends with IllegalArgumentException and no HelpClick is emitted.
            val helpState = uiState.value.normalOrderPanelUiModel.slideBarState.image.iconRes ?: throw IllegalArgumentException("Invalid helpState!")
            userActionChannel.emit(NormalBeforeOrderAction.HelpClick(helpState))
        }
    }

    fun onCompleteSlide() {
        viewModelScope.launch { userActionChannel.emit(NormalBeforeOrderAction.CompleteSlide) }
    }

    fun onClickLimitedIcon(contentId: WrappingCarContentId) {
        viewModelScope.launch { userActionChannel.emit(NormalBeforeOrderAction.LimitedIconClick(contentId)) }
    }

    fun onClickOkToRideShareAgreementError() {
        viewModelScope.launch {
            // This goes straight to the data source rather than through the action flow, so it
            // triggers no transition or dialog of its own.
            useCase.loadSearchState()
        }
    }

    /**
     * Created with no replay and no buffer, so emit suspends until the init collector has taken
     * the value. An action emitted while nothing collects is dropped.
     */
    internal val userActionChannel = MutableSharedFlow<NormalBeforeOrderAction>()
    private val userActionFlow = userActionChannel.asSharedFlow()

    /**
     * One-off events for the fragment are pushed here by both collectors in init and exposed
     * read-only as viewEventFlow.
     */
    private val viewEventChannel = createUiEventFlow<NormalBeforeOrderEvent>(viewModelScope)
    val viewEventFlow = viewEventChannel.asSharedFlow()

    //region NormalDispatchModeSelector
    val dispatchModePagerUiAction: (NormalDispatchModePagerAdapter.ClickEvent) -> Unit =
        { uiAction ->
            val action = when (uiAction) {
                is NormalDispatchModePagerAdapter.ClickEvent.CarClick -> NormalBeforeOrderAction.CarClick(uiAction.dispatchMode)
                is NormalDispatchModePagerAdapter.ClickEvent.FareClick -> NormalBeforeOrderAction.FareClick(uiAction.dispatchMode)
                is NormalDispatchModePagerAdapter.ClickEvent.PaymentClick -> NormalBeforeOrderAction.PaymentClick(uiAction.dispatchMode)
            }
            viewModelScope.launch { emitDispatchModePagerUiAction(action) }
        }

    /**
     * Each page change starts its own coroutine, so two fast swipes can run concurrently and are
     * not guaranteed to finish in order.
     */
    val onDispatchPageChanged: (dispatchMode: AppMode.NormalDispatchMode) -> Unit =
        { dispatchMode ->
            viewModelScope.launch { changeDispatchModeOnPageChanged(dispatchMode) }
        }
    //endregion

    //region SearchProgressView
    val onSearchProgressViewUiAction: (SearchProgressAction) -> Unit =
        { uiAction ->
            viewModelScope.launch { handleSearchProgressViewUiAction(uiAction) }
        }
    val onSearchProgressViewUiEvent: (SearchProgressStep) -> Unit =
        { uiEvent ->
            viewModelScope.launch { handleSearchProgressViewUiEvent(uiEvent) }
        }
    //endregion

    //region MiveRiaSelectionDialog
    fun onClickMiveRiaSelectionDialogApply(contentId: WrappingCarContentId) {
        // Confirming the selection dialog hands the chosen content id to the data source; the
        // reject and internal-link handlers below likewise only delegate.
        viewModelScope.launch { useCase.selectWrappingCar(contentId) }
    }

    fun onClickMiveRiaSelectionDialogReject(contentId: WrappingCarContentId) {
        viewModelScope.launch { useCase.cancelWrappingCar(contentId) }
    }

    fun onClickMiveRiaSelectionDialogInternalLink(uri: Uri) {
        viewModelScope.launch { useCase.scanQrCode(uri) }
    }
    //endregion

    fun onAgreeRideShareTerms() {
        viewModelScope.launch {
            // The dispatch mode changes to RideShare only when the agreement call reports success.
            // On failure, the current mode stays unchanged.
            val isSuccess = useCase.agreeRideShareTerms()
            if (isSuccess) {
                useCase.changeDispatchMode(AppMode.NormalDispatchMode.RideShare)
            }
        }
    }

    fun onDisagreeRideShareTerms() {
        viewModelScope.launch {
            // Nearby cars are fetched before the mode switches to Taxi. Both calls run in sequence
            // within one coroutine, so the switch waits for the fetch to return.
            useCase.fetchNearbyCars()
            useCase.changeDispatchMode(AppMode.NormalDispatchMode.Taxi)
        }
    }

    /**
     * SharingStarted.Eagerly starts mapping as soon as the ViewModel is built and keeps going for
     * the life of viewModelScope. Until the first domain state arrives, value is the default
     * NormalBeforeOrderUiModel(), which is what any handler reading uiState.value sees at that
     * point.
     */
    val uiState =
        useCase.observeNormalOrderState()
            .map { NormalBeforeOrderUiModel.fromDomainModel(it, resources) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, NormalBeforeOrderUiModel())

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must stay
     * below userActionChannel, viewEventChannel and uiState, which it reads; otherwise they would
     * still be null here.
     */
    init {
        useCase.observeDeparturePlace().onEach {
            // Submitting hides the panel and Waiting shows it. The initial state asks for a zoom
            // dialog, and any state not listed falls through to else and emits nothing.
            when (it) {
                is BeforeOrderState.Submitting ->
                    viewEventChannel.emit(NormalBeforeOrderEvent.Dismissed.INSTANCE)
                is BeforeOrderState.Waiting ->
                    viewEventChannel.emit(NormalBeforeOrderEvent.Shown.INSTANCE)
                is BeforeOrderState.BeforeOrderInitial ->
                    viewEventChannel.emit(NormalBeforeOrderEvent.Dialog(TopViewEvent.ZoomEvent))
                is BeforeOrderState.BeforeOrderOutcome -> {
                    // For every outcome, the panel is dismissed first. The matching dialog event
                    // follows, and the wrapping-car check runs last, after both emits have been
                    // taken.
                    viewEventChannel.emit(NormalBeforeOrderEvent.Dismissed.INSTANCE)
                    // Each outcome maps to exactly one TopViewEvent, and failures carry a resource
                    // chosen by the mappers at the end of the class. For PaymentNotAvailable,
                    // Submit and Pay share CloseEvent, Dismiss and Reset share ConfirmEvent, and
                    // Back and Confirm both give BackEvent.
                    val viewEvent =
                        when (it) {
                            is BeforeOrderState.BeforeOrderOutcome.Completed -> TopViewEvent.HelpEvent
                            is BeforeOrderState.BeforeOrderOutcome.Dismissed -> TopViewEvent.YesEvent
                            is BeforeOrderState.BeforeOrderOutcome.Processing -> TopViewEvent.BackEvent
                            is BeforeOrderState.BeforeOrderOutcome.CouponUnavailable ->
                                TopViewEvent.CouponError(it.type.mapCouponErrorType())
                            is BeforeOrderState.BeforeOrderOutcome.CreateRouteFailed ->
                                TopViewEvent.ErrorDialog(it.errorCode.mapBaseSystemErrorCode())
                            is BeforeOrderState.BeforeOrderOutcome.Finished -> TopViewEvent.SelectEvent
                            is BeforeOrderState.BeforeOrderOutcome.GetMeterFareRouteFailed ->
                                TopViewEvent.ErrorDialog(it.error.mapThrowableMessage())
                            is BeforeOrderState.BeforeOrderOutcome.OrderDispatchFailed ->
                                TopViewEvent.OrderDispatchError(it.errorCode.mapErrorCodeMessage())
                            is BeforeOrderState.BeforeOrderOutcome.PaymentAuthorizeFailed ->
                                TopViewEvent.PaymentAuthError(it.error.mapApiErrorMessage())
                            is BeforeOrderState.BeforeOrderOutcome.PaymentNotAvailable ->
                                when (it.result) {
                                    is BeforeOrderAction.Answer.Dispatch -> TopViewEvent.RetryEvent
                                    is BeforeOrderAction.Answer.Select -> TopViewEvent.SaveEvent
                                    is BeforeOrderAction.Answer.Cancel -> TopViewEvent.RefreshEvent
                                    is BeforeOrderAction.Answer.Load -> TopViewEvent.SkipEvent
                                    is BeforeOrderAction.Answer.Retry -> TopViewEvent.InfoEvent
                                    is BeforeOrderAction.Answer.Submit,
                                    is BeforeOrderAction.Answer.Pay -> TopViewEvent.CloseEvent
                                    is BeforeOrderAction.Answer.Dismiss,
                                    is BeforeOrderAction.Answer.Reset -> TopViewEvent.ConfirmEvent
                                    is BeforeOrderAction.Answer.Back -> TopViewEvent.BackEvent
                                    is BeforeOrderAction.Answer.Confirm -> TopViewEvent.BackEvent
                                }
                            is BeforeOrderState.BeforeOrderOutcome.PredeterminedRouteNotAvailable ->
                                TopViewEvent.PredeterminedRouteNotAvailable(it.errorCode.mapBaseSystemErrorCode())
                            is BeforeOrderState.BeforeOrderOutcome.RideShareAgreementError ->
                                TopViewEvent.RideShareAgreementError(it.throwable.mapThrowableMessage())
                            is BeforeOrderState.BeforeOrderOutcome.Locked -> {
                                val order = it.lockedOrderDispatch
                                // Whether the cancel fee is still to be collected decides the
                                // title, whether the payment button shows, and which message
                                // branch below is used.
                                val isBeforeCollect = order.collectedCancelFee == CollectedCancelFee.BEFORE
                                val paymentButton =
                                    if (isBeforeCollect) {
                                        // The payment button needs both the cancel fee and the car
                                        // index. If either is null, checkNotNull throws
                                        // IllegalStateException and no dialog is emitted.
                                        TopViewEvent.LockedError.PaymentButtonStatus.ShowStatus(
                                            cancelFee = checkNotNull(order.cancelFee),
                                            carIndex = checkNotNull(order.carIndexWhenLocked)
                                        )
                                    } else {
                                        TopViewEvent.LockedError.PaymentButtonStatus.HiddenStatus
                                    }
                                val titleResId =
                                    if (isBeforeCollect) ResourceIds.lockedTitleBeforeCollect else ResourceIds.lockedTitle
                                // For BEFORE, error codes G00043 and G00044 each have their own
                                // message. Any other code is split by payment method into cash or
                                // cashless. Example: BEFORE, code G00010 and CREDIT_CARD give
                                // lockedTitleBeforeCollect, lockedMessageCashless and ShowStatus.
                                // COLLECTING gives lockedTitle, lockedMessageCollecting and
                                // HiddenStatus.
                                val messageResId = when (order.collectedCancelFee) {
                                    CollectedCancelFee.BEFORE -> when (order.collectedCancelFeeErrorCode) {
                                        BaseSystemErrorCode.G00043 -> ResourceIds.lockedMessageG00043
                                        BaseSystemErrorCode.G00044 -> ResourceIds.lockedMessageG00044
                                        else -> when (order.cancelFeePaymentMethod) {
                                            CancelFeePaymentMethod.CASH -> ResourceIds.lockedMessageCash
                                            CancelFeePaymentMethod.CREDIT_CARD,
                                            CancelFeePaymentMethod.APPLE_PAY,
                                            CancelFeePaymentMethod.CAB_PAY,
                                            CancelFeePaymentMethod.BILLING -> ResourceIds.lockedMessageCashless
                                            // These payment methods, and a null method, have no
                                            // message. Reaching them while the fee is BEFORE
                                            // throws and ends the collector coroutine.
                                            CancelFeePaymentMethod.RECEIVING_AGENT,
                                            CancelFeePaymentMethod.NO_AGENT,
                                            CancelFeePaymentMethod.UNKNOWN,
                                            null -> throw IllegalStateException("Must not be reached here.")
                                        }
                                    }
                                    CollectedCancelFee.COLLECTING -> ResourceIds.lockedMessageCollecting
                                    // Only BEFORE and COLLECTING lead to a locked dialog. Any
                                    // other collection state, or null, throws here.
                                    CollectedCancelFee.COLLECTED,
                                    CollectedCancelFee.FAILURE,
                                    CollectedCancelFee.UNKNOWN,
                                    null -> throw IllegalStateException("Must not be reached here.")
                                }
                                // orderNoWhenLocked must be non-null, or checkNotNull throws;
                                // userId comes from the outcome itself rather than from the locked
                                // order.
                                TopViewEvent.LockedError(
                                    titleResId = titleResId,
                                    messageResId = messageResId,
                                    paymentButtonStatus = paymentButton,
                                    orderNo = checkNotNull(order.orderNoWhenLocked),
                                    userId = it.userId
                                )
                            }
                        }
                    viewEventChannel.emit(NormalBeforeOrderEvent.Dialog(viewEvent))
                    useCase.checkWrappingCarExist()
                }
                is BeforeOrderState.Confirming -> {
                    // The list comes from the UI model at the moment this state arrives. If
                    // uiState has not emitted yet, this is the default model's list.
                    val miveRiaSelectionItems = uiState.value.normalOrderPanelUiModel.miveRiaDialogListItems
                    // Preselect the first item when nothing is selected yet
                    val anySelected = miveRiaSelectionItems.any { it.isSelected }
                    // When no item is selected, a copy is made with only index 0 marked; the list
                    // in uiState stays unchanged. Example: three unselected items become [true,
                    // false, false]. An empty list stays empty, so the dialog opens with no
                    // selection.
                    val currentMiveRiaSelectionItems =
                        if (anySelected) {
                            miveRiaSelectionItems
                        } else {
                            miveRiaSelectionItems.mapIndexed { index, item ->
                                if (index == 0) item.copy(isSelected = true) else item
                            }
                        }
                    viewEventChannel.emit(NormalBeforeOrderEvent.Dialog(TopViewEvent.MiveRiaSelection(currentMiveRiaSelectionItems)))
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)

        userActionFlow.onEach {
            // Actions are handled one at a time in emit order, because the collector finishes each
            // suspending branch before taking the next value.
            when (it) {
                is NormalBeforeOrderAction.CarClick ->
                    when (it.dispatchMode) {
                        // RideShare and Taxi both open car type settings. Limited opens the
                        // selection dialog with the list exactly as it stands, without the
                        // first-item preselection used for Confirming. Any other mode does
                        // nothing.
                        AppMode.NormalDispatchMode.RideShare,
                        AppMode.NormalDispatchMode.Taxi ->
                            viewEventChannel.emit(
                                NormalBeforeOrderEvent.Transition(NormalBeforeOrderTransition.CarTypeSetting)
                            )
                        AppMode.NormalDispatchMode.Limited -> {
                            val miveRiaSelectionItems = uiState.value.normalOrderPanelUiModel.miveRiaDialogListItems
                            viewEventChannel.emit(
                                NormalBeforeOrderEvent.Dialog(TopViewEvent.MiveRiaSelection(miveRiaSelectionItems))
                            )
                        }
                        else -> Unit
                    }
                is NormalBeforeOrderAction.FareClick ->
                    viewEventChannel.emit(
                        NormalBeforeOrderEvent.Transition(NormalBeforeOrderTransition.FareInfo(it.dispatchMode))
                    )
                is NormalBeforeOrderAction.PaymentClick ->
                    viewEventChannel.emit(
                        NormalBeforeOrderEvent.Transition(NormalBeforeOrderTransition.Payment(it.dispatchMode))
                    )
                is NormalBeforeOrderAction.DepartureClick ->
                    viewEventChannel.emit(
                        NormalBeforeOrderEvent.Transition(NormalBeforeOrderTransition.Departure(useCase.getDeparturePlace()))
                    )
                is NormalBeforeOrderAction.DestinationClick ->
                    viewEventChannel.emit(
                        NormalBeforeOrderEvent.Transition(NormalBeforeOrderTransition.Destination(useCase.getDestinationPlace()))
                    )
                is NormalBeforeOrderAction.HelpClick ->
                    viewEventChannel.emit(
                        NormalBeforeOrderEvent.Transition(NormalBeforeOrderTransition.Url(it.helpId))
                    )
                is NormalBeforeOrderAction.SlideBarButtonClick ->
                    useCase.switchAllTaxis()
                is NormalBeforeOrderAction.CompleteSlide -> {
                    // Places are cleared before dispatch is requested, and both calls run in
                    // sequence within the collector.
                    useCase.clearPlaces()
                    useCase.requestDispatch()
                }
                is NormalBeforeOrderAction.LimitedIconClick -> {
                    // Exactly the items whose contentId equals the clicked id are marked selected
                    // and all others are cleared. If no item matches, the dialog opens with
                    // nothing selected.
                    val miveRiaSelectionItems =
                        uiState.value.normalOrderPanelUiModel.miveRiaDialogListItems.map { item ->
                            item.copy(isSelected = item.contentId == it.contentId)
                        }
                    viewEventChannel.emit(
                        NormalBeforeOrderEvent.Dialog(TopViewEvent.MiveRiaSelection(miveRiaSelectionItems))
                    )
                    // The dialog event is emitted before the data source is told about the new
                    // wrapping car, so the dialog shows the selection derived locally here.
                    useCase.updateWrappingCar(it.contentId)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Order dispatch failures show the error code's category directly, with no per-code override.
     */
    private fun BaseSystemErrorCode.mapErrorCodeMessage() = category

    /**
     * Codes G00041, G00042 and G00010 share the card message, and G00044 has its own. Any other
     * code, or any throwable that is not a BaseSystemApiException, falls back to the default
     * payment message.
     */
    private fun Throwable.mapApiErrorMessage() =
        when (this) {
            is BaseSystemApiException -> {
                when (errorCode) {
                    BaseSystemErrorCode.G00041,
                    BaseSystemErrorCode.G00042,
                    BaseSystemErrorCode.G00010 -> ResourceIds.paymentAuthorizeErrorCard
                    BaseSystemErrorCode.G00044 -> ResourceIds.paymentAuthorizeErrorG00044
                    else -> ResourceIds.paymentAuthorizeErrorDefault
                }
            }
            else -> ResourceIds.paymentAuthorizeErrorDefault
        }

    /**
     * API errors use their code's category, and I/O failures use the network message. Example: a
     * SocketTimeoutException is an IOException, so it gives networkErrorMessage. Everything else
     * gives the general message.
     */
    private fun Throwable.mapThrowableMessage() =
        when (this) {
            is BaseSystemApiException -> errorCode.category
            is IOException -> ResourceIds.networkErrorMessage
            else -> ResourceIds.generalErrorMessage
        }

    /**
     * Used as an expression with no else, so adding a CouponErrorType value stops compilation
     * until it is mapped here.
     */
    private fun CouponErrorType.mapCouponErrorType() =
        when (this) {
            CouponErrorType.INVALID_COUPON -> ResourceIds.invalidCouponMessage
            CouponErrorType.TEMPORARY_UNAVAILABLE -> ResourceIds.couponTemporarilyUnavailableMessage
        }

    /**
     * Only G00082 has its own message. Every other code falls back to its category, as in
     * mapErrorCodeMessage.
     */
    private fun BaseSystemErrorCode.mapBaseSystemErrorCode() =
        when (this) {
            BaseSystemErrorCode.G00082 -> ResourceIds.errorG00082Message
            else -> category
        }
}
