/*
 * Subscribes to base-system errors using the resend mode read when invoke runs, and reacts to each
 * error code. Every error first resets the loop step to NONE. Most codes then post a message, emit
 * on the error or retry subject, or do nothing, and afterwards the order returns to a normal
 * pre-search state. G00021 instead launches a coupon refresh in the view model scope and skips
 * that reset.
 */
package jp.soldario.userapp.viewmodel.top

import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import kotlinx.coroutines.launch
import jp.soldario.userapp.state.SearchState as LoopStep
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType

private class ObserveErrorsCoroutine(private val model: SearchProgressViewModel) {
    suspend operator fun invoke() {
        model.observeErrors(model.resendMode()) { errorCode: BaseSystemErrorCode ->
            model.resetLoopStep(LoopStep.NONE)
            when (errorCode) {
                BaseSystemErrorCode.G00021 -> {
                    // Refresh the coupons; the order state is only reset if the refresh fails.
                    model.viewModelScope.launch {
                        runCatching { model.couponUseCase.refresh() }
                            .onFailure { model.appState.updateOrder(OrderType.NORMAL, OrderStatus2.BEFORE) }
                    }
                    return@observeErrors
                }

                BaseSystemErrorCode.G00022, BaseSystemErrorCode.G00077 -> model.messages.postMessage(errorCode.message)
                BaseSystemErrorCode.G00102, BaseSystemErrorCode.G00101 -> model.errorSubject.onNext(SearchProgressViewModel.ErrorType.INVALID_COUPON)
                BaseSystemErrorCode.G00103 -> model.errorSubject.onNext(SearchProgressViewModel.ErrorType.TEMPORARY_UNAVAILABLE)
                BaseSystemErrorCode.G00083 -> model.retrySubject.onNext(Unit)
                else -> {}
            }
            // Every code except G00021 reaches this line, including unlisted codes that take the
            // empty else branch.
            model.appState.updateOrder(OrderType.NORMAL, OrderStatus2.BEFORE)
        }
    }
}
