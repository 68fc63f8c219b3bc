/*
 * Wraps each ReserveOrderSummary in a ShowSummary event and sends it through the events of the
 * view model given at construction.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Consumer as f_2

internal class EventConsumer(private val model: ReserveOrderInfoViewModel) :
    f_2<ReserveOrderInfoViewModel.ReserveOrderSummary> {

    private fun handleEvent(it: ReserveOrderInfoViewModel.ReserveOrderSummary) {
        model.events.send(ReserveOrderInfoViewModel.Event.ShowSummary(it))
    }

    override fun accept(p: ReserveOrderInfoViewModel.ReserveOrderSummary) = handleEvent(p)
}
