package jp.soldario.userapp.domain.service.impl

import app.booking.data.ReserveFareInfoData
import app.model.status.MarkerState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.ReserveOrder
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ReservationAfterSlotLambda(
    val order: ReserveOrder?,
    val service: DeparturePinInfoDomainServiceImpl,
    val latLng: LatLng,
) {
    suspend operator fun invoke(resultStart: ZonedDateTime?, reserveFareInfo: ReserveFareInfoData?): MarkerState {
        /**
         * result code paths end here are following:
         * - Marker(latLng, EtaLabel.DateAndTime, reservationInfo) ... when a date is known
         * - Marker(latLng, EtaLabel.Unavailable, null) ... when no date is known
         */
        val gateStart = resultStart ?: order?.reserveDatetime?.dateTime
        gateStart?.let { studyCal ->

            val dateLabel = service.formatDisplayDateOf(studyCal, service.dateFormatOf())
            val timeLabel = studyCal.format(DateTimeFormatter.ofPattern(service.timeFormat))
            val etaLabel = MarkerState.EtaLabel.DateAndTime(dateLabel, timeLabel)
            // Fare info may be null here; only the date decides whether a label is shown.
            val reservationInfo = service.calcReservationInfoOf(reserveFareInfo)

            return MarkerState.Marker(latLng, etaLabel, reservationInfo)

        } ?: run {
            return MarkerState.Marker(latLng, MarkerState.EtaLabel.Unavailable, null)
        }
    }
}
