/*
 * Backs a screen that lets the user pick a payment account and payment method for a cancellation
 * fee, and add a credit card or a CAB card. Every use-case emission on actionFlow is copied into
 * uiState, and initialization is launched with the key restored from saved state. Adapter clicks
 * are forwarded to the use case, and any change they cause comes back only through actionFlow,
 * never by writing uiState directly. Navigation, dialogs and progress are sent as one-off events
 * on viewEvents, separate from the persistent uiState.
 */
package jp.soldario.userapp.viewmodel.top.pay_cancellation_fee

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.util.ClickAction
import app.cancelfee.CancelFeePaymentMethodListAdapter
import app.cancelfee.CancelFeePaymentMethodListFragmentUiModel
import app.cancelfee.CancelFeePaymentMethodListActivityUseCase
import app.cancelfee.PaymentMethodListItem
import app.di2.ResourceIds
import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.PaymentAccountListItem
import app.summary.RideSummary
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CancelFeePaymentMethodListActivityViewModel(
    savedStateHandle: SavedStateHandle,
    private val useCase: CancelFeePaymentMethodListActivityUseCase,
): ViewModel(),
    RideSummary {
    sealed interface ViewEvent {
        data class Transition(val transition: ScreenTransition) : ViewEvent
        data class ShowDialog(val type: DialogType) : ViewEvent
        object ShowProgress : ViewEvent
        object HideProgress : ViewEvent
    }

    sealed interface ScreenTransition {
        object OpenCreditCardRegistration : ScreenTransition
        object ClosePaymentMethodList : ScreenTransition
    }

    sealed interface DialogType {
        object Unspecified : DialogType
        data class Error(val messageResId: Int) : DialogType
    }

    /**
     * May be null when the extra is absent; it is passed to initialize unchanged.
     */
    private val selectedPaymentMethodKey = savedStateHandle
        .get<PaymentMethodUniqueKey>("EXTRA_SELECTED_PAYMENT_METHOD_UNIQUE_KEY")

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until current collectors take it.
     */
    private val viewEventChannel =
        MutableSharedFlow<ViewEvent>()
    val viewEvents: SharedFlow<ViewEvent> =
        viewEventChannel.asSharedFlow()

    private val mutableUiState =
        MutableStateFlow(
            CancelFeePaymentMethodListFragmentUiModel(),
        )
    val uiState =
        mutableUiState.asStateFlow()

    init {
        useCase.actionFlow
            .onEach {
                // Each emission rebuilds these three fields from one snapshot, so accounts,
                // methods and the type stay consistent; other fields of the UI model are kept by
                // copy.
                mutableUiState.update { data ->
                    data.copy(
                        paymentMethodType = CancelFeePaymentMethodListFragmentUiModel.PaymentMethodType.resolve(it),
                        paymentAccountListItems = it.businessAccounts.let { sortedPaymentAccounts ->
                            PaymentAccountListItem.mapper.toItems(
                                sortedPaymentAccounts,
                                it.selectedAccountKey,
                            )
                        },
                        paymentMethodListItems = it.selectedAccountKey.let { paymentAccountKey ->
                            if (paymentAccountKey is PaymentAccountUniqueKey.Private) {
                                // A Private account key shows the full paymentMethods list.
                                it.paymentMethods
                            } else {
                                // Any other account key shows only usablePaymentMethods, with the
                                // selected method marked by selectedMethodKey.
                                it.usablePaymentMethods
                            }
                        }.let { paymentMethods ->
                            PaymentMethodListItem.Companion.toListItems(
                                paymentMethods,
                                it.selectedMethodKey,
                            )
                        },
                    )
                }
            }.launchIn(viewModelScope)

        // Launched after the collector above is started in the same scope.
        viewModelScope.launch {
            useCase.initialize(selectedPaymentMethodKey)
        }
    }

    /**
     * Each click starts its own coroutine; the trailing Unit makes the lambda return Unit instead
     * of the launched Job.
     */
    val paymentAccountListAdapterUiAction: (PaymentAccountAdapter.AdapterAction) -> Unit =
        { uiAction ->
            viewModelScope.launch {
                when (uiAction) {
                    is PaymentAccountAdapter.AdapterAction.OnItemClick -> {
                        useCase.updateSelectedPaymentAccount(uiAction.paymentAccountUniqueKey)
                    }
                }
            }
            Unit
        }

    /**
     * Works like the account callback: the chosen method reaches uiState only through actionFlow.
     */
    val paymentMethodListAdapterUiAction: (uiEvent: CancelFeePaymentMethodListAdapter.UiEvent) -> Unit =
        { uiAction ->
            viewModelScope.launch {
                when (uiAction) {
                    is CancelFeePaymentMethodListAdapter.UiEvent.OnItemClick -> {
                        useCase.updateSelectedPaymentMethod(uiAction.paymentMethodUniqueKey)
                    }
                }
            }
            Unit
        }

    private val addNewCreditCardAction: ClickAction = ClickAction {
        viewModelScope.launch {
            // The limit check runs inside the coroutine, so it may suspend; at five or more cards
            // an error dialog is shown instead of opening registration.
            if (useCase.hasFiveOrMoreCreditCards()) {
                viewEventChannel.emit(
                    ViewEvent.ShowDialog(
                        DialogType.Error(
                            ResourceIds.addPaymentMethodErrorMessage
                        )
                    )
                )
            } else {
                viewEventChannel.emit(
                    ViewEvent.Transition(ScreenTransition.OpenCreditCardRegistration)
                )
            }
        }
    }
    override val onClickAddNewCreditCard: ClickAction =
        addNewCreditCardAction

    /**
     * Unlike the credit-card action, the limit check here runs on the clicking thread before any
     * coroutine is launched.
     */
    private val addNewCABCardAction: ClickAction = ClickAction {
        if (useCase.hasFiveOrMoreCabCards()) {
            viewModelScope.launch {
                viewEventChannel.emit(
                    ViewEvent.ShowDialog(
                        DialogType.Error(
                            ResourceIds.addPaymentMethodErrorMessage
                        )
                    )
                )
            }
        } else {
            viewModelScope.launch {
                // Progress is shown before the fetch, and both result branches hide it before
                // emitting their own event, so HideProgress always comes before the dialog or
                // transition.
                viewEventChannel.emit(ViewEvent.ShowProgress)
                runCatching {
                    useCase.fetchUser()
                }.onSuccess { user ->
                    viewEventChannel.emit(ViewEvent.HideProgress)
                    // Only a user with a verified email closes the list; otherwise the Unspecified
                    // dialog is shown.
                    if (user.isEmailVerified) {
                        viewEventChannel.emit(
                            ViewEvent.Transition(ScreenTransition.ClosePaymentMethodList)
                        )
                    } else {
                        // メールアドレス未認証
                        viewEventChannel.emit(
                            ViewEvent.ShowDialog(DialogType.Unspecified)
                        )
                    }
                }.onFailure { e ->
                    viewEventChannel.emit(ViewEvent.HideProgress)
                    // Any failure that is not a BaseSystemApiException, such as a plain IO error,
                    // is treated as UNKNOWN.
                    val errorCode = (e as? BaseSystemApiException)?.errorCode ?: BaseSystemErrorCode.UNKNOWN
                    // Picks the APIErrorCode whose serviceErrorCode equals the error code's enum
                    // name; with no match, the message of NONE is used.
                    val dialogErrorMessageId = APIErrorCode.values().firstOrNull {
                        it.serviceErrorCode == errorCode.name
                    } ?: APIErrorCode.NONE
                    viewEventChannel.emit(
                        ViewEvent.ShowDialog(DialogType.Error(dialogErrorMessageId.errorMessageId))
                    )
                }
            }
        }
    }
    /**
     * Both RideSummary overrides expose the private click actions above.
     */
    override val onClickAddNewCABCard: ClickAction =
        addNewCABCardAction
}
