package taxi

import app.booking.DriveCarData
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * The departure pin's arrival estimate (`DeparturePinInfoDomainServiceImpl.calcArrivalTime`): the
 * soonest arrival the back end predicted for the given empty cars, counted from now (never below
 * zero), scaled by the config's arrival-time estimation rate when it has one; null when no car
 * carries a prediction.
 */
fun estimateArrivalTime(cars: List<DriveCarData>, acceptanceRate: Double?): Duration? {
    val soonest = cars.mapNotNull { it.predictedArrivalDate }.minOrNull() ?: return null
    val millis = maxOf(0L, DateTimeUtils.toInstant(soonest).toEpochMilli() - Instant.now().toEpochMilli())
    return Duration.ofMillis(if (acceptanceRate != null) (millis * acceptanceRate).toLong() else millis)
}
