/*
 * Turns the message screen's clicks and the use case's cancel-state stream into screen state and
 * one-off effects. Each public click method emits a private UiAction, and a collector started in
 * init turns it into a use-case call or an effect. A second collector maps each CancelState from
 * getMessageFlow either to a new UiModel in uiState or to dialog, dismiss, close and call effects.
 * Both collectors run as children of one coroutine in viewModelScope and are subscribed before
 * initialize runs. The cancel-button timer and the Idle branch both write uiState, and
 * toErrorMessageId picks the text for the failure dialog.
 */
package jp.soldario.userapp.viewmodel.message

import logging.ErrorLogger
import app.chat.ui.MessageItem
import app.core.StringResources
import app.dialog.cancel.CancellationFeeInfo
import app.di2.ResourceIds
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.usecase.message.CancelState
import jp.soldario.userapp.domain.usecase.message.MessageActivityUseCase
import jp.soldario.userapp.domain.usecase.message.dialog.CancelDispatchedReserveOrderConfirmDialogFragmentUiModel
import jp.soldario.userapp.domain.usecase.message.dialog.CancelNormalOrderConfirmDialogFragmentUiModel
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.view.message.MessageActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.format.DateTimeFormatter

/**
 * All work runs in viewModelScope, so both collectors and any pending cancel timer are cancelled
 * when the ViewModel is cleared.
 */
class MessageActivityViewModel(
    private val resources: StringResources,
    private val useCase: MessageActivityUseCase
) : ViewModel() {

    /**
     * The defaults are the state shown before the first Idle state arrives: no messages, the
     * cancel button disabled and every tab flag off. Only the Idle branch builds a full new
     * instance.
     */
    data class UiModel(
        val messageListItems: List<MessageItem> = emptyList(),
        val cancelButtonEnabled: Boolean = false,
        val messageTabs: MessageTabs = MessageTabs()
    ) {

        /**
         * selectedIndex holds the ordinal of a MessagePagerAdapter.ViewType, or null when the Idle
         * model offers templates and is not chat-only.
         */
        data class MessageTabs(
            val disableMessageTypeVisibility: Int = View.GONE,
            val templateEnabled: Boolean = false,
            val locationEnabled: Boolean = false,
            val callCenterEnabled: Boolean = false,
            val selectedIndex: Int? = null
        )
    }

    /**
     * One-off events sent through effects. They are not kept in uiState, so a view that is not
     * collecting when one is emitted never receives it.
     */
    sealed interface UiEffect {
        sealed interface DialogEffect : UiEffect {
            object ConfirmReserveCancelDialog : DialogEffect

            data class ConfirmDispatchedReserveCancel(val uiModel: CancelDispatchedReserveOrderConfirmDialogFragmentUiModel) :
                DialogEffect

            data class ConfirmInquireCallCenter(val orderNo: String, val telNo: String) :
                DialogEffect

            data class ConfirmNormalCancel(val uiModel: CancelNormalOrderConfirmDialogFragmentUiModel) :
                DialogEffect

            data class CancelFailure(val errorMessageId: Int) : DialogEffect
            data class ConfirmCallCenterCancel(val companyName: String, val telNo: String) :
                DialogEffect

            object CancelSuccessDialog : DialogEffect
            object CancelProgress : DialogEffect
        }

        object Dismiss : UiEffect
        object CloseScreen : UiEffect

        /**
         * Ignore is emitted from several paths: the success dialog's positive click, the
         * Processing and Cancelling states, and the Completed state.
         */
        sealed interface CallEffect : UiEffect {
            data class Call(val telNo: String) : CallEffect
            object Ignore : CallEffect
            object ShowLocationDetail : CallEffect
        }
    }

    /**
     * Private, so the view can only reach these through the on...Click methods. All of them pass
     * through one collector in init, which handles them one at a time in emission order.
     */
    private sealed interface UiAction {
        object ClickCancel : UiAction
        data class ClickConfirmCallCenterCancelPositive(val telNo: String) : UiAction
        object ClickConfirmNormalCancelNegative : UiAction
        object ClickConfirmDispatchedReserveCancelPositive : UiAction
        object ClickConfirmReserveCancelPositive : UiAction
        object ClickConfirmNormalCancelPositive : UiAction
        data class ClickConfirmInquireCallCenterPositive(val orderNo: String, val telNo: String) :
            UiAction

        object ClickCancelSuccessPositive : UiAction

    }

    /**
     * Lazy, so the pattern resource is read only when a normal cancel with a fee first formats its
     * threshold time.
     */
    private val hhmmFormatter by lazy { DateTimeFormatter.ofPattern(resources.getString(ResourceIds.formatHhmm)) }

    /**
     * Holds only the timer launched by the most recent CancelTimer state.
     */
    private var job: Job? = null

    /**
     * Written by the Idle branch and by the cancel timer. Every update goes through update, so the
     * timer's copy keeps all other fields of the current model.
     */
    private val _uiState = MutableStateFlow(UiModel())
    val uiState: StateFlow<UiModel> = _uiState.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until every current subscriber has taken the value,
     * and the value is lost when there is none. A slow effect consumer therefore holds up the
     * state collector that emits into it.
     */
    private val _effects: MutableSharedFlow<UiEffect> = MutableSharedFlow()
    val effects: SharedFlow<UiEffect> = _effects.asSharedFlow()

    /**
     * Same no-buffer flow as _effects. The action collector subscribes in init, before any click
     * method can be called.
     */
    private val _actions: MutableSharedFlow<UiAction> = MutableSharedFlow()
    private val actions: SharedFlow<UiAction> = _actions.asSharedFlow()

    /**
     * Each click method launches its own coroutine to emit, so the caller never suspends. The work
     * itself happens later, in the action collector.
     */
    fun onCancelClick() {
        viewModelScope.launch { _actions.emit(UiAction.ClickCancel) }
    }

    fun onConfirmCallCenterCancelPositiveClick(telNo: String) {
        viewModelScope.launch { _actions.emit(UiAction.ClickConfirmCallCenterCancelPositive(telNo)) }
    }

    fun onCancelSuccessPositiveClick() {
        viewModelScope.launch { _actions.emit(UiAction.ClickCancelSuccessPositive) }
    }

    fun onConfirmDispatchedReserveCancelPositiveClick() {
        viewModelScope.launch { _actions.emit(UiAction.ClickConfirmDispatchedReserveCancelPositive) }
    }

    fun onConfirmInquireCallCenterPositiveClick(orderNo: String, telNo: String) {
        viewModelScope.launch {
            _actions.emit(
                UiAction.ClickConfirmInquireCallCenterPositive(
                    orderNo,
                    telNo
                )
            )
        }
    }

    fun onConfirmNormalCancelNegativeClick() {
        viewModelScope.launch { _actions.emit(UiAction.ClickConfirmNormalCancelNegative) }
    }

    fun onConfirmNormalCancelPositiveClick() {
        viewModelScope.launch { _actions.emit(UiAction.ClickConfirmNormalCancelPositive) }
    }

    fun onConfirmReserveCancelPositiveClick() {
        viewModelScope.launch { _actions.emit(UiAction.ClickConfirmReserveCancelPositive) }
    }

    /**
     * Passes the launched coroutine as the scope argument, so anything sendMessage starts in it is
     * cancelled with the ViewModel.
     */
    fun requestSendMessage(messageId: MessageId, message: String) {
        viewModelScope.launch { useCase.sendMessage(this, messageId, message) }
    }

    /**
     * Emits no effect itself. Any dialog that follows can only reach the view through the state
     * collector in init.
     */
    fun requestShowConfirmCallDialog() {
        viewModelScope.launch { useCase.requestInquireCallCenter() }
    }

    /**
     * The only click path that skips the action stream and emits its effect directly.
     */
    fun requestShowLocationDetail() {
        viewModelScope.launch { _effects.emit(UiEffect.CallEffect.ShowLocationDetail) }
    }

    init {
        viewModelScope.launch {
            // The handler suspends until each use-case call or emit returns, so a slow call delays
            // every later click. An exception from any call is not caught here, so it ends this
            // collector and, through the shared parent, the state collector too.
            actions.onEach { action ->
                when (action) {
                    UiAction.ClickCancel -> {
                        useCase.requestCancelOrder()
                    }
                    is UiAction.ClickConfirmCallCenterCancelPositive -> {
                        _effects.emit(UiEffect.CallEffect.Call(action.telNo))
                    }
                    UiAction.ClickConfirmDispatchedReserveCancelPositive -> {
                        useCase.cancelDispatchedReserveOrder()
                    }
                    is UiAction.ClickConfirmInquireCallCenterPositive -> {
                        // The Call effect goes out only after deleteMessage has returned.
                        useCase.deleteMessage(action.orderNo)
                        _effects.emit(UiEffect.CallEffect.Call(action.telNo))
                    }
                    UiAction.ClickConfirmNormalCancelNegative -> {
                        useCase.emitEventOrderCancelConfirmClosed()
                    }
                    UiAction.ClickConfirmNormalCancelPositive -> {
                        useCase.cancelNormalOrder()
                    }
                    UiAction.ClickConfirmReserveCancelPositive -> {
                        useCase.cancelReserveOrder()
                    }
                    UiAction.ClickCancelSuccessPositive -> {
                        _effects.emit(UiEffect.CallEffect.Ignore)
                    }
                }
            }.launchIn(this)

            // Each CancelState is mapped in arrival order. Cases that emit two effects keep that
            // order, so the view receives Dismiss before the dialog that follows it.
            useCase.getMessageFlow()
                .onEach { cancelState ->

                    when (cancelState) {
                        is CancelState.Initial -> _effects.emit(UiEffect.CloseScreen)
                        is CancelState.Processing, is CancelState.Cancelling -> _effects.emit(UiEffect.CallEffect.Ignore)
                        is CancelState.Finished -> {
                            // Finished closes what is showing and then opens the progress dialog.
                            // Reset, further down, opens the progress dialog without dismissing
                            // first.
                            _effects.emit(UiEffect.Dismiss)
                            _effects.emit(UiEffect.DialogEffect.CancelProgress)
                        }
                        is CancelState.Idle -> {
                            val currentModel = cancelState.model
                            // Chat-only wins over templates. For example, isChatOnly false with
                            // isTemplateAvailable true gives null, while both false gives the
                            // TELEPHONE_CALL ordinal.
                            val currentSelectedIndex =
                                if (currentModel.isChatOnly) MessageActivity.MessagePagerAdapter.ViewType.QUICK_CHAT.ordinal
                                else if (currentModel.isTemplateAvailable) null
                                else MessageActivity.MessagePagerAdapter.ViewType.TELEPHONE_CALL.ordinal

                            // Builds a fresh model instead of copying, so cancelButtonEnabled
                            // comes back from isCancelEnabled even after the timer has cleared it.
                            // For example, isChatOnly false with templates available gives
                            // template, location and call center all enabled.
                            _uiState.update {
                                UiModel(
                                    messageListItems = MessageItem.instance.toItems(
                                        currentModel,
                                        resources
                                    ),
                                    cancelButtonEnabled = currentModel.isCancelEnabled,
                                    messageTabs = UiModel.MessageTabs(
                                        disableMessageTypeVisibility = visibilityOrGone(!currentModel.isMessageTypeVisible),
                                        templateEnabled = currentModel.isTemplateAvailable,
                                        locationEnabled = currentModel.isTemplateAvailable && !currentModel.isChatOnly,
                                        callCenterEnabled = !currentModel.isChatOnly,
                                        selectedIndex = currentSelectedIndex
                                    )
                                )
                            }
                        }
                        is CancelState.CancelStage.NormalCancel -> {
                            // The safe cast yields null for any other CancellationFeeInfo type or
                            // a null model. Both cases fall through to the cancel-info error
                            // dialog instead of a fee dialog.
                            val confirmNeedFee = cancelState.model as? CancellationFeeInfo.NeedCancellationFee
                            val content =
                                if (confirmNeedFee != null) {
                                    // A null thresholdTime makes hhMM null, and that null is
                                    // passed as the second format argument.
                                    val hhMM = confirmNeedFee.thresholdTime?.format(hhmmFormatter)
                                    CancelNormalOrderConfirmDialogFragmentUiModel(
                                        title = resources.getString(ResourceIds.cancelFeeTitle),
                                        message = resources.getFormattedString(
                                            ResourceIds.normalCancelFeeMessage,
                                            confirmNeedFee.fee,
                                            hhMM
                                        ),
                                        comment = resources.getString(ResourceIds.cancelFeePositive)
                                    )
                                } else {
                                    CancelNormalOrderConfirmDialogFragmentUiModel(
                                        title = resources.getString(ResourceIds.cancelInfoErrorTitle),
                                        message = resources.getString(ResourceIds.cancelInfoErrorMessage)
                                        , comment = resources.getString(ResourceIds.cancelInfoErrorPositive)
                                    )
                                }
                            _effects.emit(
                                UiEffect.DialogEffect.ConfirmNormalCancel(
                                    uiModel = content
                                )
                            )
                        }
                        is CancelState.CancelStage.Standby -> {
                            _effects.emit(UiEffect.DialogEffect.ConfirmReserveCancelDialog)
                        }
                        is CancelState.CancelStage.DispatchedReserveCancel -> {

                            // Same fee-or-error choice as the normal cancel, but the message takes
                            // only the fee, with no threshold time.
                            val confirmNeedFee = cancelState.model as? CancellationFeeInfo.NeedCancellationFee
                            val content =
                                if (confirmNeedFee != null) {
                                    // 確認ダイアログ
                                    CancelDispatchedReserveOrderConfirmDialogFragmentUiModel(
                                        title = resources.getString(ResourceIds.cancelFeeTitle),
                                        message = resources.getFormattedString(
                                            ResourceIds.dispatchedCancelFeeMessage,
                                            confirmNeedFee.fee
                                        ),
                                        comment = resources.getString(ResourceIds.cancelFeePositive)
                                    )
                                } else {
                                    CancelDispatchedReserveOrderConfirmDialogFragmentUiModel(
                                        title = resources.getString(ResourceIds.cancelInfoErrorTitle),
                                        message = resources.getString(ResourceIds.cancelInfoErrorMessage),
                                        comment = resources.getString(ResourceIds.cancelInfoErrorPositive)
                                    )
                                }
                            _effects.emit(
                                UiEffect.DialogEffect.ConfirmDispatchedReserveCancel(
                                    uiModel = content
                                )
                            )
                        }
                        is CancelState.CancelStage.CallCenterCancel -> {
                            _effects.emit(
                                UiEffect.DialogEffect.ConfirmCallCenterCancel(
                                    cancelState.companyName,
                                    cancelState.telNo
                                )
                            )
                        }
                        is CancelState.CancelError -> {
                            // Dismisses first, then shows the failure dialog. Its text id comes
                            // from toErrorMessageId.
                            _effects.emit(UiEffect.Dismiss)
                            _effects.emit(
                                UiEffect.DialogEffect.CancelFailure(
                                    toErrorMessageId(
                                        cancelState.error
                                    )
                                )
                            )

                        }
                        is CancelState.CancelStage.InquireCallCenter -> {
                            _effects.emit(
                                UiEffect.DialogEffect.ConfirmInquireCallCenter(
                                    cancelState.orderNo,
                                    cancelState.telNo
                                )
                            )
                        }
                        is CancelState.Reset -> {
                            // Shows the progress dialog without a Dismiss beforehand.
                            _effects.emit(UiEffect.DialogEffect.CancelProgress)
                        }
                        is CancelState.Completed -> {
                            // Completed dismisses and then emits Ignore, the same effect as the
                            // success dialog's positive click.
                            _effects.emit(UiEffect.Dismiss)
                            _effects.emit(UiEffect.CallEffect.Ignore)
                        }
                        is CancelState.CancelTimer -> {
                            // 残り時間経過後にキャンセルボタンを無効化
                            job = launch {
                                // The timer runs as a child of the collecting coroutine, so it is
                                // cancelled with the ViewModel. A CancelState arriving later does
                                // not stop it.
                                delay(cancelState.remainTime)
                                _uiState.update { prev ->
                                    prev.copy(
                                        cancelButtonEnabled = false
                                    )
                                }
                            }
                            job?.start()
                        }
                        is CancelState.Error -> {
                            // Only logged. No effect is emitted, so the screen shows nothing for
                            // this state.
                            ErrorLogger.d(cancelState.error)
                        }
                    }
                }.launchIn(this)
            // The collectors launched above start only once this coroutine suspends, and initialize
            // emits from the IO dispatcher into a flow that drops what no collector takes: yield lets
            // them subscribe first, so any state the call produces is already being collected.
            yield()
            useCase.initialize()
        }

    }

    /**
     * Branches are tested in order and the first match wins. Network failures map to errorNetwork,
     * HTTP errors to errorServer, and system API errors use their code's category as the id.
     * Anything unmatched gets errorDefault. For example, a SocketTimeoutException yields
     * errorNetwork.
     */
    private fun toErrorMessageId(e: Throwable): Int {
        return when (e) {
            is UnknownHostException, is SocketTimeoutException -> ResourceIds.errorNetwork
            is HttpException -> ResourceIds.errorServer
            is BaseSystemApiException -> e.errorCode.category
            is SoldarioApiException -> {
                // This when is an expression over the error codes with no else branch. A new
                // SoldarioErrorCode value without a branch here will not compile.
                when (e.error) {
                    // Several codes share an id. For example, E00014 maps to errorE00013 and
                    // E00024 to errorE00023.
                    SoldarioErrorCode.E00001, SoldarioErrorCode.E00002, SoldarioErrorCode.E00003 -> ResourceIds.errorDefault
                    SoldarioErrorCode.E00009 -> ResourceIds.errorServer
                    SoldarioErrorCode.E00011 -> ResourceIds.errorServer
                    SoldarioErrorCode.E00012 -> ResourceIds.errorDefault
                    SoldarioErrorCode.E00013, SoldarioErrorCode.E00014 -> ResourceIds.errorE00013
                    SoldarioErrorCode.E00015 -> ResourceIds.errorServer
                    SoldarioErrorCode.E00016 -> ResourceIds.errorDefault
                    SoldarioErrorCode.E00017 -> ResourceIds.errorServer
                    SoldarioErrorCode.E00018 -> ResourceIds.errorE00018
                    SoldarioErrorCode.E00019 -> ResourceIds.errorDefault
                    SoldarioErrorCode.E00020 -> ResourceIds.errorE00020
                    SoldarioErrorCode.E00021 -> ResourceIds.errorE00021
                    SoldarioErrorCode.E00022 -> ResourceIds.errorServer
                    SoldarioErrorCode.E00023, SoldarioErrorCode.E00024 -> ResourceIds.errorE00023
                    SoldarioErrorCode.E00025 -> ResourceIds.errorDefault
                    SoldarioErrorCode.E00026, SoldarioErrorCode.E00027, SoldarioErrorCode.E00028,
                    SoldarioErrorCode.E00029, SoldarioErrorCode.E00030, SoldarioErrorCode.E00031,
                    SoldarioErrorCode.E00032, SoldarioErrorCode.E00033, SoldarioErrorCode.E00034,
                    SoldarioErrorCode.E00035, SoldarioErrorCode.E00036 -> ResourceIds.errorServer
                    SoldarioErrorCode.E00037 -> ResourceIds.errorE00037
                    SoldarioErrorCode.E00038, SoldarioErrorCode.E00039, SoldarioErrorCode.E00040,
                    SoldarioErrorCode.E00041, SoldarioErrorCode.E00044,
                    SoldarioErrorCode.E00045, SoldarioErrorCode.E00046 -> ResourceIds.errorServer
                    SoldarioErrorCode.E00047 -> ResourceIds.errorE00047
                    // UNKNOWN shares errorServer with this group instead of falling back to
                    // errorDefault.
                    SoldarioErrorCode.E00048, SoldarioErrorCode.E00054, SoldarioErrorCode.E00055,
                    SoldarioErrorCode.E00056, SoldarioErrorCode.E00057, SoldarioErrorCode.E00058,
                    SoldarioErrorCode.E00060, SoldarioErrorCode.E00061, SoldarioErrorCode.E00062,
                    SoldarioErrorCode.E00063, SoldarioErrorCode.UNKNOWN -> ResourceIds.errorServer
                }
            }
            else -> return ResourceIds.errorDefault
        }
    }

}
