/*
 * Lets a collector of UI models receive domain models. Each incoming NormalBeforeOrderDomainModel
 * is converted with fromDomainModel, using the view model's resources as read at that emission,
 * and then passed on.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import app.domain.normalorder.NormalBeforeOrderDomainModel
import kotlinx.coroutines.flow.FlowCollector

internal class NormalBeforeOrderFragmentViewModelSpecialMapCollector(
    private val collector: FlowCollector<NormalBeforeOrderUiModel>,
    private val viewModel: NormalBeforeOrderFragmentViewModel
) : FlowCollector<NormalBeforeOrderDomainModel> {

    override suspend fun emit(value: NormalBeforeOrderDomainModel) {
        collector.emit(NormalBeforeOrderUiModel.fromDomainModel(value, viewModel.resources))
    }
}
