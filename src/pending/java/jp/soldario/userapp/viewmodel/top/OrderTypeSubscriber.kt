/*
 * Subscribes to view state updates for one order type and passes each distinct state to a
 * callback, with the subscription tied to the model's lifecycle.
 */
package jp.soldario.userapp.viewmodel.top

import cf.a_2
import autodispose2.AutoDispose
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType

/**
 * 「配車の種類」に基づいて、ViewState の更新を購読する関数。
 *
 * この関数は、配車の種類に対応する ViewState の更新を購読し、変化した値を `execution` に渡します。
 */
class OrderTypeSubscriber(private val model: TopViewActivityModel): Function2<OrderType, (OrderState)->Unit, Unit> {
    override operator fun invoke(orderType: OrderType, execution: (OrderState)->Unit) {
        // A state equal to the one before it is skipped, and AutoDispose disposes the subscription
        // when the model's scope ends.
        model.appState.viewStateUpdate(orderType)
            .subscribeOn(a_2.b())
            .observeOn(a_2.b())
            .distinctUntilChanged()
            .to(AutoDispose.autoDisposable(model))
            .subscribe(ExecutionConsumer(execution))
    }
}
