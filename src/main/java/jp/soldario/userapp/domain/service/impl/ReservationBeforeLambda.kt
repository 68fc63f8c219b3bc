/*
 * Given showSlot, emits either one fixed Appear marker at latLng or every marker from the
 * service's after-decision slot stream for latLng and order.
 */
package jp.soldario.userapp.domain.service.impl

import app.model.status.MarkerState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.ReserveOrder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ReservationBeforeLambda(
    val latLng: LatLng,
    val service: DeparturePinInfoDomainServiceImpl,
    val order: ReserveOrder?,
) {
    suspend operator fun invoke(collector: FlowCollector<MarkerState>, showSlot: Boolean) {
        /**
         * showSlot:
         * - true  => emit a single marker with an unavailable label
         * - false => emit everything from the reservation-after-decision stream
         */
        when (showSlot) {
            true ->
                collector.emit(MarkerState.Appear(latLng, MarkerState.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null))

            // emitAll suspends until that stream completes, so invoke returns only after the whole
            // stream has been forwarded.
            false ->
                collector.emitAll(service.reservationAfterDecisionSlotStream(latLng, order))
        }
    }
}
