/*
 * An RxJava Action that, when run, resets the view model's shared search state to NONE, imported
 * here as LoopStep.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Action
import jp.soldario.userapp.state.SearchState as LoopStep

internal class ClearStateAction(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Action {

    override fun run() {
        model.appState.updateSearchState(LoopStep.NONE)
    }
}
