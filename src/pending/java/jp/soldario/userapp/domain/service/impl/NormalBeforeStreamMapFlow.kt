/*
 * Maps a flow of destination places to a flow of coordinates by collecting the source through a
 * converting collector, without any buffering or extra coroutine.
 */
package jp.soldario.userapp.domain.service.impl

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.place.DestinationPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NormalBeforeStreamMapFlow(
    private val source: Flow<DestinationPlace?>,
    private val impl: DeparturePinInfoDomainServiceImpl,
    private val model: OrderModel
) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        // The source is collected again for each collect call, so every subscriber triggers its
        // own upstream collection.
        source.collect(NormalBeforeStreamCollector(collector, impl, model))
    }
}
