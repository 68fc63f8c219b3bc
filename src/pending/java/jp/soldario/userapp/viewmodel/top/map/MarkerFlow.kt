/*
 * Adapts a flow of car lists with order status into a flow of marker lists with dispatch mode.
 * Each collect starts its own upstream collection and routes every item through MarkerCollector,
 * which reads the view model on each emission.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.map.pin.MapPin
import app.drivecar.DriveCarItem
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.state.OrderStatus2

internal class MarkerFlow(
    private val upstream: Flow<Pair<List<DriveCarItem>, OrderStatus2>>,
    private val model: MapViewModel
) : Flow<Pair<List<MapPin.CarMarker>, NormalDispatchMode>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<List<MapPin.CarMarker>, NormalDispatchMode>>
    ) {
        upstream.collect(MarkerCollector(collector, model))
    }
}
