/*
 * Backs a screen for choosing a QR payment method, with the key service as the single source of
 * truth. The service's keyState stream is copied into uiState, and clicks on the account or method
 * lists are sent back to the service instead of editing uiState here. One-off results such as
 * navigation and dialogs go out through uiEvents. At creation the view model starts collecting
 * keyState and then calls initialize with the key given to the assisted factory.
 */
package jp.soldario.userapp.viewmodel.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.util.ClickAction
import app.core.StreamHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.di2.ResourceIds
import app.payment.list.PaymentMethodListAdapter
import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.PaymentAccountListItem
import app.summary.RideSummary as PaymentCardContract
import app.payment3.PaymentListItem
import app.payment3.QrPaymentMethodListFragmentUiModel as PaymentMethodListUiModel
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payment.PaymentKeyService

class QrPaymentMethodListViewModel @AssistedInject constructor(
    @Assisted private val initialSelectedPaymentMethod: PaymentMethodUniqueKey,
    private val useCase: PaymentKeyService,
) : ViewModel(), PaymentCardContract {

    /**
     * The starting payment-method key is supplied at runtime through this factory, while the
     * service comes from injection.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            selectedPaymentMethod: PaymentMethodUniqueKey,
        ): QrPaymentMethodListViewModel
    }

    /**
     * Navigation targets for the screen to act on. PopBack carries the method that was chosen.
     */
    sealed interface Transition {
        object CabCardRequired : Transition
        object CabCardAdded : Transition
        data class PopBack(
            val paymentMethod: PaymentMethod,
        ) : Transition
    }

    /**
     * None carries no message id, so the screen must decide how to show it.
     */
    sealed interface DialogType {
        data class Error(
            val messageResId: Int,
        ) : DialogType

        object None : DialogType
    }

    sealed interface UiEvent {
        data class Transition(
            val transition: QrPaymentMethodListViewModel.Transition,
        ) : UiEvent

        /**
         * @param type ダイアログの種類。[DialogType] を参照
         */
        data class ShowDialog(
            val type: DialogType,
        ) : UiEvent
    }

    /**
     * This has no replay and no buffer, so an event emitted while nobody collects is lost, and
     * emit suspends until every active collector has taken the event.
     */
    private val uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEvents = uiEventFlow.asSharedFlow()

    /**
     * Starts from a default model and is filled in only by the keyState collector in init.
     */
    private val uiStateFlow = MutableStateFlow(PaymentMethodListUiModel())
    val uiState = uiStateFlow.asStateFlow()

    // region PaymentCardContract
    val paymentAccountListAdapterUiAction: (PaymentAccountAdapter.AdapterAction) -> Unit = {
        viewModelScope.launch {
            // The service updates its selection here, and the new list state comes back through
            // keyState.
            when (it) {
                is PaymentAccountAdapter.AdapterAction.OnItemClick -> {
                    useCase.updateSelectedPaymentAccount(
                        paymentAccountUniqueKey = it.paymentAccountUniqueKey
                    )
                }
            }
        }
    }
    val paymentMethodListAdapterUiAction: (PaymentMethodListAdapter.ListAction) -> Unit = { action ->
        viewModelScope.launch {
            when (action) {
                is PaymentMethodListAdapter.ListAction.OnItemClick -> {
                    // As with account clicks, the visible selection changes only when keyState
                    // emits again.
                    useCase.updateSelectedPaymentMethod(action.paymentMethodUniqueKey)
                }
            }
        }
    }

    override val onClickAddNewCreditCard = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                // When isEnabled is true, the unavailable-card error dialog is shown. When it is
                // false, the CabCardRequired transition is emitted.
                if (useCase.isEnabled) {
                    uiEventFlow.emit(
                        UiEvent.ShowDialog(
                            type = DialogType.Error(
                                messageResId = ResourceIds.addCardUnavailableMessage
                            )
                        )
                    )
                } else {
                    uiEventFlow.emit(
                        UiEvent.Transition(
                            Transition.CabCardRequired
                        )
                    )
                }
            }
        }
    }

    override val onClickAddNewCABCard = object : ClickAction {
        override fun perform() {
            // isLoading is read on the calling thread before any coroutine starts. While it is
            // true, the flow below is skipped and the error dialog is shown.
            if (useCase.isLoading) {
                viewModelScope.launch {
                    uiEventFlow.emit(
                        UiEvent.ShowDialog(
                            type = DialogType.Error(
                                messageResId = ResourceIds.addCardUnavailableMessage
                            )
                        )
                    )
                }
            } else {
                // ローディング開始
                StreamHolder.instance.emit(true)
                // コルーチンでユーザ状態を取得
                viewModelScope.launch {
                    // runCatching catches every Throwable from fetchUser, and also runs on both
                    // outcomes, so the global loading flag is reset before either branch emits.
                    runCatching {
                        useCase.fetchUser()
                    }.also {
                        // ローディング終了
                        StreamHolder.instance.emit(false)
                    }.onSuccess {
                        // A verified email leads to the CabCardAdded transition. Otherwise a
                        // dialog of type None is requested.
                        if (it.isEmailVerified) {
                            uiEventFlow.emit(
                                UiEvent.Transition(
                                    Transition.CabCardAdded
                                )
                            )
                        } else {
                            uiEventFlow.emit(
                                UiEvent.ShowDialog(
                                    type = DialogType.None
                                )
                            )
                        }
                    }.onFailure {
                        // Any failure that is not a BaseSystemApiException is handled as UNKNOWN.
                        val baseSystemErrorCode = if (it is BaseSystemApiException) {
                            it.errorCode
                        } else {
                            BaseSystemErrorCode.UNKNOWN
                        }

                        // Finds the first APIErrorCode whose serviceErrorCode equals the enum name
                        // of the base code. For example, UNKNOWN matches an entry whose
                        // serviceErrorCode is "UNKNOWN", and if no entry matches, NONE supplies
                        // the message id.
                        val errorCode = APIErrorCode
                            .values().filter { it.serviceErrorCode == baseSystemErrorCode.name }
                            .getOrNull(0) ?: APIErrorCode.NONE
                        uiEventFlow.emit(
                            UiEvent.ShowDialog(
                                type = DialogType.Error(
                                    messageResId = errorCode.errorMessageId
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            useCase.keyState
                .onEach { keyState ->
                    do {
                        // This is a compare-and-set retry loop. If another writer changes uiState
                        // between the read and the update, the new state is rebuilt from the
                        // latest value, so fields not set here are kept. When the selected account
                        // is a Private key, the method list shows privatePaymentMethods. Any other
                        // value uses accountPaymentMethods.
                        val oldState = uiStateFlow.value
                        val newState = oldState.copy(
                            paymentMethodType = PaymentMethodListUiModel.PaymentMethodType.resolve(keyState),
                            paymentAccountListItems = PaymentAccountListItem.mapper.toItems(
                                keyState.paymentAccounts,
                                keyState.selectedPaymentAccountKey
                            ),
                            paymentMethodListItems = PaymentListItem.mapper.mapToItems(
                                when (keyState.selectedPaymentAccountKey) {
                                    is PaymentAccountUniqueKey.Private -> keyState.privatePaymentMethods
                                    else -> keyState.accountPaymentMethods
                                },
                                keyState.selectedPaymentMethodKey,
                            )
                        )
                    } while (!uiStateFlow.compareAndSet(
                            expect = oldState,
                            update = newState
                        )
                    )
                }
                .launchIn(this)
            // This runs in the same coroutine, right after the collector is launched as a child
            // job.
            useCase.initialize(
                paymentMethodUniqueKey = initialSelectedPaymentMethod
            )
        }
    }

    // endregion

    // region 画面遷移

    fun requestPopBack() {
        // The selected method is looked up off the main thread, and then PopBack is emitted with
        // it.
        viewModelScope.launch {
            val paymentMethod = getSelectedPaymentMethod()
            uiEventFlow.emit(
                UiEvent.Transition(
                    transition = Transition.PopBack(
                        paymentMethod = paymentMethod
                    )
                )
            )
        }
    }

    /**
     * Switches to Dispatchers.IO so that a caller on the main thread is not blocked while the
     * service returns the current selection.
     */
    suspend fun getSelectedPaymentMethod() = withContext(Dispatchers.IO) {
        useCase.getSelectedPaymentMethod()
    }

    // endregion
}
