/*
 * Pairs each car list with an order status through the view model's use case and forwards the
 * resulting pair downstream.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.FlowCollector
import app.drivecar.DriveCarItem
import jp.soldario.userapp.state.OrderStatus2

class WithStatusCollector(
    private val downstream: FlowCollector<Pair<List<DriveCarItem>, OrderStatus2>>,
    private val model: MapViewModel
) : FlowCollector<List<DriveCarItem>> {
    override suspend fun emit(value: List<DriveCarItem>) {
        downstream.emit(model.mapViewFragmentUseCase.withOrderStatus(value))
    }
}
