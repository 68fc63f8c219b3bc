/*
 * An Action that, when run, emits RESERVE_ORDER_CREATED on the view model's creation state
 * processor through onNext.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Action
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ReserveOrderCreationState

internal class ReserveOrderCreatedAction(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Action {

    override fun run() {
        model.creationStateProcessor.onNext(ReserveOrderCreationState.RESERVE_ORDER_CREATED)
    }
}
