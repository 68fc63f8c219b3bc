/*
 * Moves the search step in the model's shared app state to CANCELABLE each time this hook is
 * called.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import jp.soldario.userapp.state.SearchState as LoopStep

/**
 * Subscribe-time hook that marks the loop as cancelable.
 */
internal class CancelableStateConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Disposable> {

    /**
     * The Disposable argument is never read, and only the app state changes.
     */
    override fun accept(it: Disposable) {
        model.appState.updateSearchState(LoopStep.CANCELABLE)
    }
}
