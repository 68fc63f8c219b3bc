/*
 * Ignores the Disposable it receives. It sets the disclaimer result to COMPLETE and then moves the
 * shared app state's search step to COMPLETE.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.state.DisclaimerResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import jp.soldario.userapp.state.SearchState as LoopStep

internal class CompleteStateConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        model.appState.disclaimerResult = DisclaimerResult.COMPLETE
        model.appState.updateSearchState(LoopStep.COMPLETE)
    }
}
