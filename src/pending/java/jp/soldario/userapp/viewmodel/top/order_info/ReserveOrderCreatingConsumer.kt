/*
 * Publishes RESERVE_ORDER_CREATING on the model's creationStateProcessor, so observers see order
 * creation as in progress.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ReserveOrderCreationState

/**
 * Subscribe-time hook that publishes RESERVE_ORDER_CREATING before the create request emits.
 */
internal class ReserveOrderCreatingConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Disposable> {

    /**
     * Each call publishes the state once, and the Disposable it receives is never used. The app
     * state and other processors stay untouched.
     */
    override fun accept(it: Disposable) {
        model.creationStateProcessor.onNext(ReserveOrderCreationState.RESERVE_ORDER_CREATING)
    }
}
