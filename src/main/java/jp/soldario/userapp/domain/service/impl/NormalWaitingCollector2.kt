/*
 * Turns each Boolean from the upstream into a marker: when the flag is true and the order's car
 * has a pickup date, it emits an Appear marker at latLng with an ETA range text; otherwise it
 * emits MarkerState.Empty.
 */
package jp.soldario.userapp.domain.service.impl

import app.map.state.EstimatedArrivalTimeRange
import app.model.status.MarkerState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.DateTimeUtils

class NormalWaitingCollector2(val downstream: FlowCollector<Any?>, val order: OrderModel?, val service: DeparturePinInfoDomainServiceImpl, val latLng: LatLng) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        var hasDriver = value as Boolean

        // A false flag, a null order, a null car or a null pickup date each fall through to Empty.
        val result = order?.car?.pickupDate?.takeIf { hasDriver }?.let { instant ->
            val legacyDate = DateTimeUtils.toDate(instant.toInstant())
            val eta = EstimatedArrivalTimeRange.fromDate(legacyDate);
            val etaStr = eta.format(service.resources);

            MarkerState.Appear(latLng, MarkerState.EtaLabel.RangeEta(etaStr), null)
        } ?: MarkerState.Empty.INSTANCE

        downstream.emit(result)
    }
}
