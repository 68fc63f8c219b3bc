/*
 * Backs a screen where the user picks a payment method for a cancellation fee and pays it. State
 * from the use case's observed stream is mapped into a single UI state flow, while clicks become
 * use-case calls or one-shot events on a shared flow for the fragment to act on. On creation it
 * needs a payment key from saved state, starts observing the use case, then initializes the use
 * case with that key.
 */
package jp.soldario.userapp.viewmodel.top.pay_cancellation_fee

import jp.soldario.userapp.domain.model.PaymentMethod
import app.resources2.Strings
import loading.LoadingOverlay
import app.binding.util.ClickAction
import paymentkey.PaymentUniqueKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import actions.CancelFeeActions
import category.PaymentMethodCategory
import exception.BaseSystemException
import paymentlist.CancelFeePaymentMethodListUiState
import paymentlist.PaymentMethodList
import paymentlist.PaymentMethodListMapper
import rd.a0_2
import selector.PaymentCategorySelector
import selector.PaymentCategorySelectorMapper
import usecase.CancelFeePaymentUseCase
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

class CancelFeePaymentMethodListFragmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val useCase: CancelFeePaymentUseCase,
) : ViewModel(), CancelFeeActions {

    /**
     * Construction fails with IllegalArgumentException when the saved state has no value under
     * this key, so the fragment must always pass it in its arguments.
     */
    private val selectedPaymentKey: PaymentUniqueKey = savedStateHandle
        .get<PaymentUniqueKey>("bundle_key_selected_payment_unique_key")
        ?: throw IllegalArgumentException("Required value was null.")

    // region event
    sealed interface Event {

        data class ShowDialog(val type: DialogType) : Event

        data class Transition(
            val transition: CancelFeePaymentMethodListFragmentViewModel.Transition,
        ) : Event
    }

    sealed interface DialogType {

        object Unspecified : DialogType

        data class Error(
            val messageResId: Int,
        ) : DialogType
    }

    sealed interface Transition {

        object Finish : Transition

        object Stay : Transition

        data class PopBack(
            val paymentMethod: PaymentMethod,
        ) : Transition
    }

    /**
     * Built with no replay, so an event emitted while nothing collects eventFlow is dropped rather
     * than kept for a later collector.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    val eventFlow = eventChannel.asSharedFlow()
    // endregion

    private val uiState: MutableStateFlow<CancelFeePaymentMethodListUiState> = MutableStateFlow(CancelFeePaymentMethodListUiState())
    val uiStateFlow: StateFlow<CancelFeePaymentMethodListUiState> = uiState.asStateFlow()

    // region view action
    override val onCloseClicked = object : ClickAction {
        override fun onClick() {
            viewModelScope.launch {
                // A blocked close shows the generic payment error dialog; otherwise a Stay
                // transition is emitted, which is distinct from the Finish sent after a completed
                // payment.
                if (useCase.shouldBlockClose()) {
                    eventChannel.emit(Event.ShowDialog(DialogType.Error(Strings.paymentErrorMessage)))
                } else {
                    eventChannel.emit(Event.Transition(Transition.Stay))
                }
            }
        }
    }

    override val onPayClicked = object : ClickAction {
        override fun onClick() {
            // The availability check runs synchronously before any coroutine starts, so an
            // unavailable payment shows the error without ever showing the loading overlay.
            if (useCase.isPaymentUnavailable()) {
                viewModelScope.launch {
                    eventChannel.emit(Event.ShowDialog(DialogType.Error(Strings.paymentErrorMessage)))
                }
            } else {
                // Set on the calling thread before launching so the overlay appears immediately;
                // the success and failure branches below each hide it again.
                LoadingOverlay.setShowing(true)

                viewModelScope.launch {
                    runCatching {
                        useCase.pay()
                    }
                        .onSuccess { pay ->
                            LoadingOverlay.setShowing(false)

                            // Only a completed payment closes the flow; any other result leaves
                            // the screen open and shows the unspecified dialog.
                            if (pay.isCompleted()) {
                                eventChannel.emit(Event.Transition(Transition.Finish))
                            } else {
                                eventChannel.emit(Event.ShowDialog(DialogType.Unspecified))
                            }

                        }
                        .onFailure { throwable ->
                            LoadingOverlay.setShowing(false)

                            // Any throwable that is not a BaseSystemException is treated as
                            // UNKNOWN, so every failure still reaches the dialog.
                            val baseSystemErrorCode = when (throwable) {
                                is BaseSystemException -> throwable.errorCode()
                                else -> BaseSystemErrorCode.UNKNOWN
                            }

                            // Matches an APIErrorCode whose service error code string equals the
                            // enum name of the system error code, for example "UNKNOWN"; when no
                            // entry matches, NONE supplies the message.
                            val errorCode = APIErrorCode.values().find {
                                it.getServiceErrorCode() == baseSystemErrorCode.name
                            } ?: APIErrorCode.NONE

                            eventChannel.emit(Event.ShowDialog(DialogType.Error(errorCode.getErrorMessageId())))
                        }
                }
            }
        }
    }

    /**
     * Only category selections reach the use case; every other selector event is ignored.
     */
    val onPaymentMethodSelected: (PaymentCategorySelector.Event) -> Unit = { event ->
        viewModelScope.launch {
            when (event) {
                is PaymentCategorySelector.Event.CategorySelected -> useCase.selectCategory(event.category())
                else -> Unit
            }
        }
    }

    /**
     * Only item clicks reach the use case, passing the clicked item's key; other list events are
     * ignored.
     */
    val onListItemClicked: (PaymentMethodList.Event) -> Unit = { event ->
        viewModelScope.launch {
            when (event) {
                is PaymentMethodList.Event.ItemClicked -> useCase.selectPaymentMethod(event.key())
                else -> Unit
            }
        }
    }

    /**
     * Reads the currently selected method from the use case and returns it with the PopBack
     * transition, so the previous screen receives the final choice.
     */
    fun popBackWithPaymentMethod() {
        viewModelScope.launch {
            val paymentMethod = fetchPaymentMethod()
            eventChannel.emit(Event.Transition(Transition.PopBack(paymentMethod)))
        }
    }
    // endregion

    private suspend fun fetchPaymentMethod() = withContext(a0_2.b()) {
        useCase.getSelectedPaymentMethod()
    }

    init {
        useCase.observeState()
            .onEach { state ->
                val isDefaultMethodListener = state.selectedCategory() is PaymentMethodCategory.Default

                val primaryPaymentMethods = if (isDefaultMethodListener) {
                    state.defaultPaymentMethods()
                } else {
                    state.paymentMethods()
                }

                // copy replaces only the header, category selector and method list, so any other
                // fields of the current UI state are kept.
                uiState.update {
                    it.copy(
                        header = CancelFeePaymentMethodListUiState.HeaderMapper.map(state),
                        categorySelector = PaymentCategorySelectorMapper.map(state.categories(), state.selectedCategory()),
                        paymentMethodList = PaymentMethodListMapper.map(primaryPaymentMethods, state.selectedPaymentKey())
                    )
                }
            }
            .launchIn(viewModelScope)

        // Launched after the state collector, so observation is already set up in the scope when
        // initialization starts producing state.
        viewModelScope.launch {
            useCase.initialize(selectedPaymentKey)
        }
    }
}
