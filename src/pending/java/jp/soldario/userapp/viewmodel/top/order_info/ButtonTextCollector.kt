/*
 * Turns each (canPay, PaymentSummary) pair into the button's message text. The text is empty when
 * payment is possible; otherwise it is the unavailable message, followed by a newline and a hint
 * line when the summary's note is non-empty.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.FlowCollector
import payment.PaymentSummary
import resource.ResourceIds
import jp.soldario.userapp.domain.model.ui.Text as FareResult

internal class ButtonTextCollector(
    private val downstream: FlowCollector<FareResult>,
) : FlowCollector<Pair<Boolean, PaymentSummary>> {
    override suspend fun emit(value: Pair<Boolean, PaymentSummary>) {
        val (canPay, summary) = value
        val text = if (canPay) {
            FareResult.empty()
        } else if (summary.note.isEmpty()) {
            FareResult.fromResource(ResourceIds.unavailableMessage)
        } else {
            FareResult.fromResource(ResourceIds.unavailableMessage)
                .append(FareResult.fromString("\n"))
                .append(FareResult.fromResource(ResourceIds.unavailableHint))
        }
        downstream.emit(text)
    }
}
