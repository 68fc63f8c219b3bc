/*
 * Presents a domain-model flow as a cold flow of UI models. Each collect subscribes to upstream
 * again and converts its values one at a time through the wrapping collector, so no work is done
 * until something collects.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import app.domain.normalorder.NormalBeforeOrderDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NormalBeforeOrderFragmentViewModelSpecialMapFlow(
    private val upstream: Flow<NormalBeforeOrderDomainModel>,
    private val viewModel: NormalBeforeOrderFragmentViewModel
) : Flow<NormalBeforeOrderUiModel> {

    override suspend fun collect(collector: FlowCollector<NormalBeforeOrderUiModel>) {
        upstream.collect(NormalBeforeOrderFragmentViewModelSpecialMapCollector(collector, viewModel))
    }
}
