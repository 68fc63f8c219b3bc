package jp.soldario.userapp.viewmodel.top.order_info

import ei.DisclaimerResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import nl.LoopStep

/**
 * Subscribe-time hook that sets both disclaimer and loop step to COMPLETE before anything is
 * emitted.
 */
internal class CompleteStateConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        model.appState.disclaimerResult = DisclaimerResult.COMPLETE
        model.appState.loopStep = LoopStep.COMPLETE
    }
}
