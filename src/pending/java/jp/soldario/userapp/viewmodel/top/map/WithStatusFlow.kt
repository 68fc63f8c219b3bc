/*
 * Turns a flow of car lists into a flow of lists paired with order status. Each collect reruns the
 * upstream, and WithStatusCollector adds the status to each list.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.drivecar.DriveCarItem
import jp.soldario.userapp.state.OrderStatus2

internal class WithStatusFlow(
    private val upstream: Flow<List<DriveCarItem>>,
    private val model: MapViewModel
) : Flow<Pair<List<DriveCarItem>, OrderStatus2>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<List<DriveCarItem>, OrderStatus2>>
    ) {
        upstream.collect(WithStatusCollector(collector, model))
    }
}
