/*
 * Rx consumer that forwards an order's payment value as the ticket, together with the order type,
 * to the model's updateTicketState.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Consumer as f_2
import model.Order
import jp.soldario.userapp.state.OrderType

class TicketUpdateConsumer(
    private val model: TopViewActivityModel,
) : f_2<Pair<Order, OrderType>> {
    override fun accept(it: Pair<Order, OrderType>) {
        model.updateTicketState(ticket = it.first.payment.value, orderType = it.second)
    }

}
