/*
 * Exposes a flow of button texts that, on each collect, runs the source pair flow through a new
 * ButtonTextCollector.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import payment.PaymentSummary
import jp.soldario.userapp.domain.model.ui.Text as FareResult

internal class ButtonTextFlow(
    private val source: Flow<Pair<Boolean, PaymentSummary>>,
) : Flow<FareResult> {
    override suspend fun collect(collector: FlowCollector<FareResult>) {
        source.collect(ButtonTextCollector(collector))
    }
}
