/*
 * Emits DONE on the model's creationStateProcessor when run, reading no input. DoneEventAction
 * sends this same value.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Action
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ReserveOrderCreationState

/**
 * Completion handler that publishes the DONE creation state.
 */
internal class DoneAction(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Action {

    /**
     * Each run emits one more DONE value.
     */
    override fun run() {
        model.creationStateProcessor.onNext(ReserveOrderCreationState.DONE)
    }
}
