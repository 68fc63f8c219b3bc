package jp.soldario.userapp.viewmodel.top.order_info

import ei.DisclaimerResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import nl.LoopStep

/**
 * Subscribe-time hook that resets the loop step and puts the disclaimer back into CONFIRM.
 */
internal class ConfirmStateConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        model.appState.loopStep = LoopStep.NONE
        model.appState.disclaimerResult = DisclaimerResult.CONFIRM
    }
}
