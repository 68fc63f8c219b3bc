/*
 * Rx consumer that reacts to order-state changes and hands only the BEFORE status on to the model.
 */
package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.util.Option
import io.reactivex.rxjava3.functions.Consumer as f_2
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option

class ViewStateConsumer(private val model: TopViewActivityModel) :
    f_2<Pair<OrderState, Option<*>>> {
    override fun accept(t: Pair<OrderState, Option<*>>) {
        // Every other status is ignored; for BEFORE, the pair's second element is passed unchanged
        // to handleBeforeState.
        when (t.first.status) {
            OrderStatus.BEFORE -> model.handleBeforeState(t.first, t.second)
            else -> {}
        }
    }

}
