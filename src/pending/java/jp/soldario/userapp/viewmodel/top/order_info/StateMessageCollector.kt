/*
 * Derives the status message for an order from its status and detail, applying rules in a fixed
 * priority. A cancelled detail comes first, then a FareDetail's non-empty fare text, then the
 * detail's main text, and otherwise StateMessage.Empty. One message is emitted downstream for each
 * input pair.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import domain.DisplayText
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderStatus2.BEFORE
import jp.soldario.userapp.state.OrderStatus2.RESERVING
import jp.soldario.userapp.state.OrderStatus2.RIDING
import jp.soldario.userapp.state.OrderStatus2.SEARCHING
import jp.soldario.userapp.state.OrderStatus2.UNKNOWN
import jp.soldario.userapp.state.OrderStatus2.WAITING
import orderdetail.DetailRules
import orderdetail.EmptyDetail
import orderdetail.FareDetail
import orderdetail.HiddenDetail
import orderdetail.NoneDetail
import orderdetail.OrderDetail
import orderdetail.PendingDetail
import orderdetail.SimpleDetail
import orderdetail.TextDetail
import resource.ResourceIds
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import uimodel.StateMessage

internal class StateMessageCollector(
    private val downstream: FlowCollector<StateMessage>,
) : FlowCollector<Pair<OrderStatus2, OrderDetail>> {
    override suspend fun emit(value: Pair<OrderStatus2, OrderDetail>) {
        val (status, detail) = value
        // Picks the message shown for the order: cancellation notice, fare text, detail text or nothing.
        val message = when {
            // Cancellation is checked first, so a cancelled FareDetail gets the cancellation
            // result instead of its fare text.
            DetailRules.isCancelled(detail) -> {
                val fare = when (status) {
                    // A cancelled detail must never arrive together with RESERVING; if it does,
                    // error() throws IllegalStateException and collection fails.
                    RESERVING -> error("Must not be reached here.")
                    BEFORE -> FareResult.fromResource(ResourceIds.cancelledNotice)
                    UNKNOWN -> FareResult.fromResource(ResourceIds.cancelledNotice)
                    // These statuses still produce a Fare message, but its text is empty.
                    SEARCHING, WAITING, RIDING -> FareResult.empty()
                }
                StateMessage.Fare(fare)
            }

            detail is FareDetail && !detail.fareText.isEmpty() -> StateMessage.Text(detail.fareText.toText())
            // Reached only when the detail is not cancelled and no FareDetail fare text applies,
            // so a FareDetail with empty fare text can still end up here.
            !detail.mainText.isEmpty() -> {
                // Only TextDetail and SimpleDetail carry their own sub text; every other detail
                // type uses an empty DisplayText.
                val subText = when (detail) {
                    is TextDetail -> detail.subText
                    is SimpleDetail -> detail.subText
                    is EmptyDetail, is HiddenDetail, is NoneDetail, is PendingDetail -> DisplayText("", "")
                }
                // Sub text takes precedence. A TextDetail with both texts set shows only its sub
                // text, as Text; with an empty sub text, the main text is shown as Plain.
                if (subText.isEmpty()) StateMessage.Plain(detail.mainText.toText()) else StateMessage.Text(subText.toText())
            }

            else -> StateMessage.Empty
        }
        downstream.emit(message)
    }
}
