/*
 * Maps an OrderState flow to ModeLabel values. Each collect passes the source through a new
 * ModeMappingCollector, which also receives the view model.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderState
import uimodel.ModeLabel

internal class ModeMappingFlow(
    private val source: Flow<OrderState>,
    private val viewModel: OrderInfoSetupTopPremiumFragmentViewModel,
) : Flow<ModeLabel> {
    override suspend fun collect(collector: FlowCollector<ModeLabel>) {
        source.collect(ModeMappingCollector(collector, viewModel))
    }
}
