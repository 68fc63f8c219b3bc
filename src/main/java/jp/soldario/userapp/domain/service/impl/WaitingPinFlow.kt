/*
 * Turns a stream of possibly null booking slots into map pins, one appearing marker per slot at a
 * fixed position, labelled with a reservation time or a pickup label.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.data.SlotData
import app.model.status.MarkerState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.ReserveOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WaitingPinFlow(
    private val upstream: Flow<SlotData?>,
    private val order: ReserveOrder?,
    private val impl: DeparturePinInfoDomainServiceImpl,
    private val latLng: LatLng,
) : Flow<MarkerState.Appear> {
    override suspend fun collect(collector: FlowCollector<MarkerState.Appear>) {
        // The order, impl and position are fixed at construction and reused for every emission.
        upstream.collect(WaitingPinCollector(collector, order, impl, latLng))
    }
}
