/*
 * Adapts a collector of coordinates to accept destination places. Each emitted place, possibly
 * null, is converted through the service with the NORMAL order type and the order model, and the
 * result is forwarded downstream.
 */
package jp.soldario.userapp.domain.service.impl

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.FlowCollector

class NormalBeforeStreamCollector(
    private val collector: FlowCollector<LatLng?>,
    private val impl: DeparturePinInfoDomainServiceImpl,
    private val model: OrderModel
) : FlowCollector<DestinationPlace?> {
    override suspend fun emit(value: DestinationPlace?) {
        // Each value is forwarded as it arrives, so the downstream sees one coordinate per
        // upstream place, in the same order.
        collector.emit(
            value = impl.normalDestinationCoordinateOf(
                value,
                orderType = OrderType.NORMAL,
                mode = model,
            )
        )
    }
}
