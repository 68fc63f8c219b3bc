/*
 * Emits a transition to TopNavigation.PaymentSetting on the model's dialogEvents each time run is
 * called.
 */
package jp.soldario.userapp.view.top.view_model

/**
 * TopNavigation.Finished への遷移を通知する
 */
internal class FinishedNavigationAction(private val model: TopViewActivityModel) {

    suspend fun run() {
        model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.PaymentSetting.INSTANCE))
    }
}
