/*
 * Ignores the Disposable it receives. It resets the shared search step to NONE and then sets the
 * disclaimer result to CONFIRM, the reverse order of CompleteStateConsumer.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.state.DisclaimerResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import jp.soldario.userapp.state.SearchState as LoopStep

internal class ConfirmStateConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        model.appState.updateSearchState(LoopStep.NONE)
        model.appState.disclaimerResult = DisclaimerResult.CONFIRM
    }
}
