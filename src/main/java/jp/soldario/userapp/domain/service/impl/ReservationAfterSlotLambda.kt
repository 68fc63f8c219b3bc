/*
 * Builds the departure pin marker for a reservation from a slot start time and fare info, using
 * the service's date and time formats.
 */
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
         * - Appear(latLng, EtaLabel.ReservationDateTime, reservationInfo) ... when a date is known
         * - Appear(latLng, EtaLabel.PickupToSpecifiedPlace, null) ... when no date is known
         */
        val gateStart = resultStart ?: order?.reserveDatetime?.dateTime
        // The let branch always returns from invoke, so the run block is reached only when
        // gateStart is null.
        gateStart?.let { studyCal ->

            val dateLabel = with(service) { studyCal.formatDate(service.dateFormat) }
            val timeLabel = studyCal.format(DateTimeFormatter.ofPattern(service.timeFormat))
            val etaLabel = MarkerState.EtaLabel.ReservationDateTime(dateLabel, timeLabel)
            val reservationInfo = service.calcReservationLowerInfo(reserveFareInfo)

            return MarkerState.Appear(latLng, etaLabel, reservationInfo)

        } ?: run {
            return MarkerState.Appear(latLng, MarkerState.EtaLabel.PickupToSpecifiedPlace.INSTANCE, null)
        }
    }
}
