/*
 * Turns a payment-selection use case into screen state and one-shot effects for a premium payment
 * method list. Each settings value from the use case's event stream is mapped into uiState, while
 * add-card clicks pass through a private shared flow and are turned into Effect values for the
 * view. Item clicks in the two adapters go straight to the use case. The init block launches both
 * collectors before it calls useCase.initialize with the key given at construction.
 */
package jp.soldario.userapp.viewmodel.premium

import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.PaymentAccountListItem
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.binding.util.ClickAction
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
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
import app.premium.paymentlist.PaymentMethodAdapter
import jp.soldario.userapp.domain.usecase.premium_payment_method_list.PremiumPaymentMethodListFragmentUseCase
import app.payment.ui2.PaymentItem
import app.payment.ui2.PremiumPaymentMethodState
import jp.soldario.userapp.R
import app.summary.RideSummary

class PremiumPaymentMethodListViewModel(
    private val initialSelectedPaymentMethod: PaymentMethodUniqueKey,
    private val useCase: PremiumPaymentMethodListFragmentUseCase,
) : BaseViewModel(), RideSummary {

    /**
     * One-shot outputs for the view. They are sent on effectChannel, not kept in uiState, so
     * nothing is replayed to a later collector.
     */
    sealed interface Effect {
        object Loading : Effect
        data class ShowDialog(val type: DialogType2) : Effect
        object Dismiss : Effect
        data class Transition(val transition: PremiumPaymentMethodListViewModel.Transition) : Effect
    }

    sealed interface DialogType2 {
        object None : DialogType2
        data class ErrorDialog(@StringRes val messageResId: Int) : DialogType2
    }

    sealed interface Transition {
        object Stay : Transition
        object Finish : Transition
        data class PopBack(val paymentMethod: SubscriptionPaymentMethod?) : Transition
    }

    sealed interface ViewAction {
        object AddCreditCard : ViewAction
        object AddCabCard : ViewAction
    }

    /**
     * Created with no replay and no buffer, so an effect emitted while the view is not collecting
     * is lost, and emit suspends until current collectors take the value.
     */
    private val effectChannel: MutableSharedFlow<Effect> = MutableSharedFlow()
    val effects: SharedFlow<Effect> = effectChannel.asSharedFlow()

    /**
     * Carries the two add-card clicks to the single collector started in init, which keeps the
     * handling of both buttons in one place.
     */
    private val actionChannel: MutableSharedFlow<ViewAction> = MutableSharedFlow()
    private val viewActions: SharedFlow<ViewAction> = actionChannel.asSharedFlow()

    private val mutableUiState: MutableStateFlow<PremiumPaymentMethodState> =
        MutableStateFlow(PremiumPaymentMethodState())
    val uiState: StateFlow<PremiumPaymentMethodState> = mutableUiState.asStateFlow()

    /**
     * The emit call suspends, so each click starts its own coroutine on viewModelScope.
     */
    override val onClickAddNewCreditCard: ClickAction = ClickAction {
        viewModelScope.launch {
            actionChannel.emit(ViewAction.AddCreditCard)
        }
    }

    override val onClickAddNewCABCard: ClickAction = ClickAction {
        viewModelScope.launch {
            actionChannel.emit(ViewAction.AddCabCard)
        }
    }

    /**
     * Only item clicks exist. The clicked account key goes to the use case and is not written into
     * uiState here; the account list changes only when the use case emits new settings.
     */
    val paymentAccountListAdapterUiAction: (PaymentAccountAdapter.AdapterAction) -> Unit = { action ->
        viewModelScope.launch {
            when (action) {
                is PaymentAccountAdapter.AdapterAction.OnItemClick -> {
                    useCase.updateSelectedPaymentAccount(action.paymentAccountUniqueKey)
                }
            }
        }
    }

    /**
     * Works the same way as the account adapter handler, but passes a payment method key.
     */
    val paymentMethodListAdapterUiAction: (PaymentMethodAdapter.UiAction) -> Unit = { action ->
        viewModelScope.launch {
            when (action) {
                is PaymentMethodAdapter.UiAction.OnItemClick -> {
                    useCase.updateSelectedPaymentMethod(action.paymentMethodUniqueKey)
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            // launchIn(this) runs the collector as a child of the outer init coroutine, so it is
            // cancelled together with viewModelScope.
            useCase.event
                .onEach { settings ->
                    mutableUiState.update { state ->
                        state.copy(
                            paymentMethodType = PremiumPaymentMethodState.PaymentMethodVisibility.resolve(settings),
                            paymentAccountListItems = PaymentAccountListItem.mapper.toItems(
                                settings.accountList,
                                settings.selectedAccountUniqueKey
                            ),
                            paymentMethodListItems = PaymentItem.PaymentItemMapper.INSTANCE.toItems(
                                if (settings.selectedAccountUniqueKey is PaymentAccountUniqueKey.Private) {
                                    // Which list is shown depends on the selected account. A
                                    // Private key shows the personal cards, and any other key
                                    // shows the business payment list. In both cases the item for
                                    // selectedPaymentMethodUniqueKey is passed so that it can be
                                    // marked.
                                    settings.cardList
                                } else {
                                    settings.businessPaymentList
                                },
                                settings.selectedPaymentMethodUniqueKey
                            )
                        )
                    }
                }
                .launchIn(this)

            viewActions
                .onEach { action ->
                    when (action) {
                        ViewAction.AddCabCard -> {
                            // A CAB card is added only while payment is not enabled. Otherwise the
                            // view gets the generic "add unavailable" error dialog.
                            if (!useCase.isPaymentEnabled()) {
                                // Dismiss is sent before the user fetch starts and Loading after
                                // it ends, so the view sees the two effects in that order on both
                                // success and failure.
                                effectChannel.emit(Effect.Dismiss)
                                val result = runCatching { useCase.fetchUser() }
                                effectChannel.emit(Effect.Loading)
                                result
                                    .onSuccess { user ->
                                        if (user.isEmailVerified) {
                                            // A verified email finishes the screen. An unverified
                                            // one shows the None dialog type.
                                            effectChannel.emit(Effect.Transition(Transition.Finish))
                                        } else {
                                            effectChannel.emit(Effect.ShowDialog(DialogType2.None))
                                        }
                                    }
                                    .onFailure { throwable ->
                                        val errorCode = if (throwable is BaseSystemApiException) {
                                            // Any other throwable is reported as UNKNOWN, and that
                                            // name is then looked up in the same way.
                                            throwable.errorCode
                                        } else {
                                            BaseSystemErrorCode.UNKNOWN
                                        }
                                        // The first API error code whose service code matches supplies the message
                                        val matchedCodes = APIErrorCode.values()
                                            .filter { it.serviceErrorCode == errorCode.name }
                                        // When no API code has a serviceErrorCode equal to the
                                        // error code's name, NONE supplies the message. For
                                        // example, if no entry matches "UNKNOWN", the dialog shows
                                        // NONE's message.
                                        val apiErrorCode =
                                            if (matchedCodes.isNotEmpty()) matchedCodes[0] else APIErrorCode.NONE
                                        effectChannel.emit(
                                            Effect.ShowDialog(
                                                DialogType2.ErrorDialog(apiErrorCode.errorMessageId)
                                            )
                                        )
                                    }
                            } else {
                                effectChannel.emit(Effect.ShowDialog(DialogType2.ErrorDialog(R.string.msg_payment_method_add_unavailable)))
                            }
                        }
                        ViewAction.AddCreditCard -> {
                            // An account that is not linked gets Transition.Stay. A linked account
                            // gets the same "add unavailable" dialog as the CAB path.
                            if (!useCase.isAccountLinked()) {
                                effectChannel.emit(Effect.Transition(Transition.Stay))
                            } else {
                                effectChannel.emit(Effect.ShowDialog(DialogType2.ErrorDialog(R.string.msg_payment_method_add_unavailable)))
                            }
                        }
                    }
                }
                .launchIn(this)

            // Called only after both collectors are launched, and it receives the key passed to
            // the constructor.
            useCase.initialize(initialSelectedPaymentMethod)
        }
    }

    /**
     * Reads the selection from the use case at the moment of the call, so a pop-back result can be
     * null, and it is passed on as null.
     */
    fun requestPopBack() {
        viewModelScope.launch {
            effectChannel.emit(
                Effect.Transition(
                    Transition.PopBack(useCase.getSelectedPaymentMethod())
                )
            )
        }
    }

    /**
     * The only argument is the initial selected key. The use case must come from whatever
     * implements this factory.
     */
    interface Factory {
        fun create(
            paymentMethodUniqueKey: PaymentMethodUniqueKey
        ): PremiumPaymentMethodListViewModel
    }
}
