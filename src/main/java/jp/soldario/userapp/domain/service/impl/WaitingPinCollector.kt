package jp.soldario.userapp.domain.service.impl

import app.booking.data.SlotData
import app.model.status.MarkerState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.ReserveOrder
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.format.DateTimeFormatter

class WaitingPinCollector(
    private val collector: FlowCollector<MarkerState.Appear>,
    private val order: ReserveOrder?,
    private val impl: DeparturePinInfoDomainServiceImpl,
    private val latLng: LatLng,
) : FlowCollector<SlotData?> {
    override suspend fun emit(value: SlotData?) {
        // Falls back to the order's reserved time when the slot has no start time.
        val targetTime = value?.startDateTime ?: order?.reserveDatetime?.dateTime
        // Every upstream value, null included, yields exactly one pin at the same position.
        val pin = if (targetTime != null) {
            // Date and time labels are formatted from the same instant, so they always describe
            // one moment.
            val dateLabel = with(impl) { targetTime.formatDate(impl.dateFormat) }
            val timeLabel = targetTime.format(DateTimeFormatter.ofPattern(impl.timeFormat))
            MarkerState.Appear(latLng, MarkerState.EtaLabel.ReservationDateTime(dateLabel, timeLabel), null)
        } else {
            // The plain label keeps the pin on the map even when no arrival time can be shown.
            MarkerState.Appear(latLng, MarkerState.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
        }
        collector.emit(pin)
    }
}
