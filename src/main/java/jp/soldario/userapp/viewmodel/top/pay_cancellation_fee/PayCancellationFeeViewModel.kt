/*
 * Drives the screen for paying a cancellation fee on an order. It reads the order number, fee and
 * car index from the saved state, and keeps a UiModel in a state flow that follows the use case's
 * payment-method stream. Click handlers emit ViewEvents onto a private shared flow. A single
 * collector started in init turns each event into one ViewEffect for the UI, either a payment
 * attempt or a request to open payment settings.
 */
package jp.soldario.userapp.viewmodel.top.pay_cancellation_fee

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.PaymentData
import kotlinx.coroutines.TimeoutCancellationException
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
import kotlinx.coroutines.withTimeout
import app.di2.ResourceIds
import jp.soldario.userapp.domain.usecase.top.pay_cancellation_fee.CancelFeeUseCase

class PayCancellationFeeViewModel(
    savedStateHandle: SavedStateHandle,
    private val useCase: CancelFeeUseCase
) : ViewModel() {

    /**
     * Each argument must be present when the view model is built; a missing key makes
     * requireNotNull throw IllegalArgumentException during construction.
     */
    private val orderNo: OrderNo =
        requireNotNull(savedStateHandle.get<OrderNo>("ARGS_KEY_ORDER_NO"))
    private val cancelFee: Int =
        requireNotNull(savedStateHandle.get<Int>("ARGS_KEY_CANCEL_FEE"))

    private val carIndex: Int = requireNotNull(savedStateHandle.get<Int>("ARGS_KEY_CAR_INDEX"))

    /**
     * The screen starts with the fee but no payment method, so the execute button is disabled and
     * the prompt to select a method is visible.
     */
    private val mutableUiModel = MutableStateFlow(
        UiModel(cancellationFee = cancelFee)
    )
    val uiModel: StateFlow<UiModel> = mutableUiModel.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while the UI is not collecting is dropped rather
     * than queued.
     */
    private val mutableEffect = MutableSharedFlow<ViewEffect>()
    val effect: SharedFlow<ViewEffect> = mutableEffect.asSharedFlow()

    /**
     * Clicks pass through this flow so that the collector in init handles them one at a time, and
     * a later emit waits while an earlier event is still being processed.
     */
    private val mutableEvent = MutableSharedFlow<ViewEvent>()
    private val event: SharedFlow<ViewEvent> = mutableEvent.asSharedFlow()

    init {
        // Null emissions are ignored, so the last non-null method stays selected.
        useCase.observePaymentMethod()
            .onEach { paymentMethod ->
                if (paymentMethod != null) {
                    updatePaymentMethod(paymentMethod = paymentMethod)
                }
            }
            .launchIn(viewModelScope)

        event.onEach { event ->
            when (event) {
                ViewEvent.ExecuteFeeClick -> {
                    // Throws IllegalStateException if no method has been set yet; only
                    // updatePaymentMethod sets it and enables the execute button.
                    val paymentMethod = checkNotNull(uiModel.value.selectedPaymentMethod)

                    // A timed-out save still proceeds to the payment
                    val payResult = runCatching {
                        // The authorization is limited to 3000 ms. Any failure other than this
                        // timeout skips the payment and yields an Unexpected failure.
                        withTimeout(3000L) {
                            useCase.authorizePaymentMethod(paymentMethod)
                        }
                    }.fold(
                        onSuccess = {
                            payCancelFee(orderNo, carIndex, paymentMethod)
                        },
                        onFailure = {
                            if (it is TimeoutCancellationException) {
                                payCancelFee(orderNo, carIndex, paymentMethod)
                            } else {
                                ViewEffect.PaymentFailed(type = CancelFeeFailureType.Unexpected)
                            }
                        }
                    )
                    // Exactly one effect is emitted per execute click: Success or PaymentFailed.
                    mutableEffect.emit(payResult)
                }
                ViewEvent.PaymentMethodClick -> {
                    val currentUiModel = uiModel.value
                    val selected = currentUiModel.selectedPaymentMethod
                    // The current selection is passed as is, so it is null if nothing has been
                    // chosen yet.
                    mutableEffect.emit(ViewEffect.ShowPaymentSetting(paymentMethod = selected))
                }
            }
        }.launchIn(viewModelScope)
    }

    private suspend fun payCancelFee(
        orderNo: OrderNo,
        carIndex: Int,
        paymentMethod: PaymentMethod
    ): ViewEffect {
        // Failures from the use case are caught and logged, so this method reports them as a
        // ViewEffect instead of throwing.
        val result = runCatching {
            useCase.paymentCancelFee(orderNo, carIndex, paymentMethod)
        }
        result.onFailure { timber.log.Timber.e(it) }
        return result.fold(
            onSuccess = {
                ViewEffect.Success
            },
            onFailure = { errType ->
                when {
                    // Codes G00122 and G00123 get their own failure types. Any other API code uses
                    // its category as the message resource, and non-API errors use the generic
                    // unexpected message.
                    errType is BaseSystemApiException -> {
                        val errorCode = errType.errorCode
                        when (errorCode) {
                            BaseSystemErrorCode.G00122 -> ViewEffect.PaymentFailed(type = CancelFeeFailureType.ErrorG00122)
                            BaseSystemErrorCode.G00123 -> ViewEffect.PaymentFailed(type = CancelFeeFailureType.ErrorG00123)
                            else -> ViewEffect.PaymentFailed(
                                type = CancelFeeFailureType.Failed(messageResId = errorCode.category)
                            )
                        }
                    }
                    else -> ViewEffect.PaymentFailed(
                        type = CancelFeeFailureType.Failed(messageResId = ResourceIds.UNEXPECTED_ERROR_MESSAGE)
                    )
                }
            }
        )
    }

    /**
     * Wraps the emit in a coroutine so the UI can call this without suspending.
     */
    fun onExecutePaymentCancellationFeeClick() {
        viewModelScope.launch {
            mutableEvent.emit(ViewEvent.ExecuteFeeClick)
        }
    }

    fun onPaymentMethodClick() {
        viewModelScope.launch {
            mutableEvent.emit(ViewEvent.PaymentMethodClick)
        }
    }

    /**
     * Called by the init collector for each non-null method and also callable directly. Each call
     * launches its own validity check, and each check writes its result into the state when it
     * finishes.
     */
    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            val canPayWithResult = useCase.isPaymentMethodValid(paymentMethod)
            mutableUiModel.update {
                it.copy(
                    selectedPaymentMethod = paymentMethod,
                    paymentData = PaymentData.from(paymentMethod),
                    isExecutePaymentCancellationFeeEnabled = canPayWithResult,
                    paymentMethodVisibility = if (canPayWithResult) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    },
                    selectPaymentMethodTextVisibility = if (canPayWithResult) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                )
            }
        }
    }

    data class UiModel(
        val cancellationFee: Int,
        val selectedPaymentMethod: PaymentMethod? = null,
        val paymentData: PaymentData? = null,
        val paymentMethodVisibility: Int = View.INVISIBLE,
        val selectPaymentMethodTextVisibility: Int = View.VISIBLE,
        val isExecutePaymentCancellationFeeEnabled: Boolean = false
    ) {
        /**
         * Uses Locale.JAPAN digit grouping, so a fee of 12345 becomes "￥12,345".
         */
        fun formatCancellationFee(): String =
            String.format(Locale.JAPAN, "￥%,d", cancellationFee)
    }

    sealed interface ViewEvent {
        object PaymentMethodClick : ViewEvent
        object ExecuteFeeClick : ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowPaymentSetting(
            val paymentMethod: PaymentMethod?
        ) : ViewEffect

        data class PaymentFailed(
            val type: CancelFeeFailureType
        ) : ViewEffect

        object Success : ViewEffect
    }

    /**
     * Failed carries a string resource to display. The three objects mark the two specific API
     * error codes and an unexpected error.
     */
    sealed interface CancelFeeFailureType {
        data class Failed(
            @StringRes val messageResId: Int
        ) : CancelFeeFailureType

        object ErrorG00122 : CancelFeeFailureType

        object ErrorG00123 : CancelFeeFailureType

        object Unexpected : CancelFeeFailureType
    }
}
