/*
 * Maps each ReservationState from upstream to an OrderInfoState and hands it to the downstream
 * collector, one emit per input. Unavailable states become a Failure with a fixed resource
 * message. Otherwise an error text from Failed or Completed takes priority over the fare text, and
 * a non-empty message adds a subtitle through Mixed.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.FlowCollector
import model.DisplayText
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import orderinfo.OrderInfoState
import reservation.Active
import reservation.Cancelled
import reservation.Closed
import reservation.Completed
import state.Expired
import reservation.Failed
import reservation.ReservationState
import reservation.isUnavailable
import resources.ResourceIds

internal class ResultFlowMapper(
    private val collector: FlowCollector<OrderInfoState>
) : FlowCollector<ReservationState> {
    override suspend fun emit(value: ReservationState) {
        // Checked before the type, so an unavailable Failed state still yields Failure rather than
        // its error text.
        val result = if (value.isUnavailable()) {
            OrderInfoState.Failure(FareResult.fromResource(ResourceIds.unavailableMessage))
        } else {
            // The when has no else, so these cases cover every ReservationState; only Failed and
            // Completed supply an error, and the rest get an empty DisplayText that sends them
            // down the fare branch.
            val error = when (value) {
                is Failed -> value.error()

                is Completed -> value.error()

                is Closed,

                is Cancelled,

                is Expired,

                is Active -> DisplayText("", "")
            }
            val message = value.message()
            if (error.isEmpty()) {
                // Without an error text the fare text is shown instead
                val fare = value.fare()
                when {
                    // No fare text maps to Loading even when a message is present.
                    fare.isEmpty() -> OrderInfoState.Loading

                    message.isEmpty() -> OrderInfoState.Success(fare.title())

                    else -> OrderInfoState.Mixed(fare.title(), message.subtitle())
                }
            } else {
                // An error with no message gives Partial carrying only the error title.
                if (message.isEmpty()) OrderInfoState.Partial(error.title())
                else OrderInfoState.Mixed(error.title(), message.subtitle())
            }
        }
        collector.emit(result)
    }
}
