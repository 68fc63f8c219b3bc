/*
 * Wraps an upstream flow so each collection routes values through NormalWaitingCollector2, which
 * turns each Boolean into a marker using the order, service and latLng fixed here.
 */
package jp.soldario.userapp.domain.service.impl

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NormalWaitingFlow2(val upstream: Flow<*>, val order: OrderModel?, val service: DeparturePinInfoDomainServiceImpl, val latLng: LatLng) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NormalWaitingCollector2(collector, order, service, latLng))
    }
}
