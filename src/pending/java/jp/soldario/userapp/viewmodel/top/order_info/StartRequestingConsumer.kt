/*
 * Ignores the Disposable it receives. It moves the shared search step to START and then sets the
 * disclaimer result to REQUESTING.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.state.DisclaimerResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import jp.soldario.userapp.state.SearchState as LoopStep

internal class StartRequestingConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        model.appState.updateSearchState(LoopStep.START)
        model.appState.disclaimerResult = DisclaimerResult.REQUESTING
    }
}
