/*
 * Drives a payment-card list screen by turning the use case's card-state events into list items
 * held in a StateFlow, and turning clicks into one-shot view effects (navigation, progress,
 * dialogs) on a SharedFlow. Add-card clicks check card limits through the use case; the CAB path
 * also fetches the user and then branches on email verification, or maps a failure to an error
 * message. Item clicks from the adapter pass through an internal action flow that init collects
 * and turns into detail transitions. init starts both collectors, yields, and only then asks the
 * use case to initialize.
 */
package jp.soldario.userapp.viewmodel.payment

import app.payment.ui.PaymentCardItem
import app.payment.ui.ItemAdapter
import app.payment.ui.CreditCardListUiModel
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.binding.util.ClickAction
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.domain.usecase.credit_card.CreditCardState
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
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
import app.di2.ResourceIds
import app.summary.RideSummary
import jp.soldario.userapp.domain.usecase.credit_card.MenuCreditCardListFragmentUseCase

class MenuCreditCardListViewModel(
        private val useCase: MenuCreditCardListFragmentUseCase
) : BaseViewModel(), RideSummary {

    /**
     * Screen state; only the CreditCardIdle event replaces its items, and the other fields keep
     * their defaults or earlier values.
     */
    private val uiState: MutableStateFlow<CreditCardListUiModel> = MutableStateFlow(CreditCardListUiModel())
    val uiStateFlow: StateFlow<CreditCardListUiModel> = uiState.asStateFlow()

    /**
     * No replay or buffer: an effect emitted while nothing collects is lost, and emit waits until
     * the current collectors have received it.
     */
    private val _transitions: MutableSharedFlow<ViewEffect> = MutableSharedFlow()
    val transitionFlow: SharedFlow<ViewEffect> = _transitions.asSharedFlow()

    private val _uiAction: MutableSharedFlow<UiAction> = MutableSharedFlow()
    private val uiActionFlow: SharedFlow<UiAction> = _uiAction.asSharedFlow()

    override val onClickAddNewCreditCard: ClickAction = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                // True means the limit is reached, so the user gets the error dialog instead of
                // the new-card screen.
                when (useCase.hasEnoughCreditCards()) {
                    true -> _transitions.emit(ViewEffect.ShowDialog(DialogType.Error(ResourceIds.cannotAddCardMessage)))
                    false -> _transitions.emit(ViewEffect.Transition(CardRequest.NewCreditCard))
                }
            }
        }
    }

    override val onClickAddNewCABCard: ClickAction = object : ClickAction {
        override fun perform() {
            // Unlike the credit-card path, this check runs on the caller's thread before any
            // coroutine is launched.
            when (useCase.hasEnoughCabCards()) {
                true -> viewModelScope.launch {
                    _transitions.emit(ViewEffect.ShowDialog(DialogType.Error(ResourceIds.cannotAddCardMessage)))
                }
                else -> viewModelScope.launch {
                    // Both the success and failure branches emit HideProgress before anything
                    // else, so the spinner is closed before a dialog or transition follows.
                    _transitions.emit(ViewEffect.ShowProgress)
                    runCatching {
                        useCase.fetchUser()
                    }.onSuccess {
                        _transitions.emit(ViewEffect.HideProgress)
                        // A user whose email is not verified gets the Dismissed dialog instead of
                        // the registration screen.
                        if(it.isEmailVerified){
                            _transitions.emit(ViewEffect.Transition(CardRequest.CardRegistered))
                        } else {
                            _transitions.emit(ViewEffect.ShowDialog(DialogType.Dismissed))
                        }
                    }.onFailure {
                        _transitions.emit(ViewEffect.HideProgress)
                        // Any failure that is not a BaseSystemApiException, or that has no error
                        // code, is treated as UNKNOWN.
                        val cabCardRegistrationError = (it as? BaseSystemApiException)?.errorCode?: BaseSystemErrorCode.UNKNOWN
                        // First API error code matching the service error code, NONE when there is none
                        _transitions.emit(ViewEffect.ShowDialog(DialogType.Error(APIErrorCode.values().filter { it.serviceErrorCode == cabCardRegistrationError.name}.plus(APIErrorCode.NONE)[0].errorMessageId)))
                    }
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            // Collects adapter clicks as a child of the init coroutine.
            uiActionFlow.onEach {
                when (it) {
                    is UiAction.ClickPrivatePaymentMethodItem -> {
                        when (val key = it.paymentMethodUniqueKey) {
                            is PaymentMethodUniqueKey.CABCard -> {
                                _transitions.emit(ViewEffect.Transition(CardRequest.CABCardDetail(key.memberId)))
                            }
                            is PaymentMethodUniqueKey.CreditCard -> {
                                _transitions.emit(ViewEffect.Transition(CardRequest.CreditCardDetail(key.memberId)))
                            }
                            is PaymentMethodUniqueKey.Billing,
                            PaymentMethodUniqueKey.Cash,
                            PaymentMethodUniqueKey.None -> {
                                // Only card keys lead to a detail screen. If this throws, the
                                // collector fails and, as a child of the init coroutine, that
                                // coroutine and the events collector are cancelled with it.
                                throw IllegalStateException("Must not be reached here.")
                            }
                        }
                        Unit
                    }
                }
            }.launchIn(this)

            // CreditCardEmpty shows progress while loading. CreditCardIdle hides it and rebuilds
            // the list. Every other state is ignored.
            useCase.getEvents().onEach {
                when (it) {
                    is CreditCardState.CreditCardEmpty -> {
                        _transitions.emit(ViewEffect.ShowProgress)
                    }
                    is CreditCardState.CreditCardIdle -> {
                        _transitions.emit(ViewEffect.HideProgress)
                        // For example, an Idle model with two payments yields two
                        // PaymentCardItems. update swaps the state atomically and copy keeps the
                        // other fields.
                        uiState.update { state ->
                            state.copy(
                                    items = it.model.payments.map {
                                        PaymentCardItem.create(it)
                                    }
                            )
                        }
                    }
                    else -> Unit
                }
            }.launchIn(this)

            // The load is requested only after both collectors have been launched in this scope.
            // They start only once this coroutine suspends, and initialize emits from the IO
            // dispatcher into a flow that drops what no collector takes: yield lets them subscribe first.
            yield()
            useCase.initialize()
        }
    }

    /**
     * Callback passed to the list adapter. It launches a coroutine because emit suspends, and ends
     * in Unit so the lambda returns Unit.
     */
    val privatePaymentMethodListAdapterUiAction = { action: ItemAdapter.UiAction ->
        when (action) {
            is ItemAdapter.UiAction.ClickPaymentMethodItem -> viewModelScope.launch {
                _uiAction.emit(UiAction.ClickPrivatePaymentMethodItem(action.paymentMethodUniqueKey))
            }
        }
        Unit
    }

    /**
     * Not sealed, so whens over it compile without an else branch.
     */
    interface UiAction {
        data class ClickPrivatePaymentMethodItem(val paymentMethodUniqueKey: PaymentMethodUniqueKey) : UiAction
    }

    /**
     * One-shot commands for the view, delivered through transitionFlow.
     */
    interface ViewEffect {
        data class Transition(val transition: CardRequest) : ViewEffect
        object ShowProgress : ViewEffect
        object HideProgress : ViewEffect
        data class ShowDialog(val type: DialogType) : ViewEffect
    }

    /**
     * Dialog kinds: Error carries the message resource id shown to the user.
     */
    sealed interface DialogType {
        data class Error(val messageResId: Int) : DialogType
        object Dismissed : DialogType
    }

    /**
     * Navigation targets. The detail requests carry the member id taken from the clicked card's
     * key.
     */
    sealed interface CardRequest {
        data class CreditCardDetail(val memberId: ZenmeDexMemberId) : CardRequest
        data class CABCardDetail(val memberId: CABMemberId) : CardRequest
        object NewCreditCard : CardRequest
        object CardRegistered : CardRequest
    }
}
