/*
 * Built with a failed ReserveOrderCreationState. When it accepts a Disposable, it resets the
 * search step to NONE, sets the disclaimer result to CONFIRM, and then reports a general error for
 * that state. It turns the state back into a BaseSystemErrorCode and wraps that code in a
 * BaseSystemException. This lets the view model's usual error-state and message-id lookups be
 * reused.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.state.DisclaimerResult
import eh.BaseSystemException
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ErrorMessage
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ReserveOrderCreationState
import jp.soldario.userapp.state.SearchState as LoopStep

internal class ReserveOrderFailureConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel,
    private val state: ReserveOrderCreationState
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        model.appState.updateSearchState(LoopStep.NONE)
        model.appState.disclaimerResult = DisclaimerResult.CONFIRM
        // For example, CREDIT_CARD_EXPIRED maps to G00044 and CREDIT_CARD_SYSTEM_FAILED maps to
        // G00041. Every other state maps to G00043.
        val code = when (state) {
            ReserveOrderCreationState.CREDIT_CARD_EXPIRED -> BaseSystemErrorCode.G00044
            ReserveOrderCreationState.CREDIT_CARD_SYSTEM_FAILED -> BaseSystemErrorCode.G00041
            else -> BaseSystemErrorCode.G00043
        }

        val e = BaseSystemException(code, "")
        model.reserveOrderCreateErrorProcessor.process(
            ErrorMessage.GeneralError(
                model.getCreateErrorState(e),
                model.getErrorMessageResId(e)
            )
        )
    }
}
