/*
 * An Action that, when run, emits DONE on the view model's creation state processor through onNext
 * rather than process.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Action
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ReserveOrderCreationState

internal class DoneEventAction(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Action {

    override fun run() {
        model.creationStateProcessor.onNext(ReserveOrderCreationState.DONE)
    }
}
