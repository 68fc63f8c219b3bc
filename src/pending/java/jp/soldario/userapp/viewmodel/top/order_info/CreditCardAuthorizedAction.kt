/*
 * Pushes CREDIT_CARD_AUTHORIZED into the model's creationStateProcessor when run, so subscribers
 * to that processor see the authorization step.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Action
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ReserveOrderCreationState

/**
 * Completion handler that publishes CREDIT_CARD_AUTHORIZED once authorization succeeds.
 */
internal class CreditCardAuthorizedAction(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Action {

    /**
     * Takes no input, and each run emits the state once.
     */
    override fun run() {
        model.creationStateProcessor.onNext(ReserveOrderCreationState.CREDIT_CARD_AUTHORIZED)
    }
}
