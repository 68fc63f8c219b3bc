package app.booking.data

import kotlin.math.abs
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * Type of pickup-time.
 */
sealed interface PickupTime {
    /**
     * User specify pickup-time directly.
     *
     * @param dateTime Datetime of pickup-time.
     */
    data class Specify(val dateTime: ZonedDateTime? = null) : PickupTime

    /**
     * Use recommended pickup-time.
     *
     * @property dateTime Datetime of pickup-time.
     * @property afterMinutes Minutes between the target time and the base start time.
     */
    data class Recommended(
        val dateTime: ZonedDateTime,
        val afterMinutes: Long
    ) : PickupTime {
        /**
         * Factory to create [Recommended] instances;
         */
        companion object RecommendedFactory {
            /**
             * Create an instance of [Recommended].
             *
             * @param targetDateTime Target pickup time.
             * @param baseStartDateTime Time the minutes are counted from.
             */
            fun create(
                targetDateTime: ZonedDateTime,
                baseStartDateTime: ZonedDateTime
            ): Recommended {
                // The order of arguments may give a negative result; abs keeps afterMinutes
                // non-negative either way, e.g. base 10:00 and target 10:25 gives 25.
                val diff = Duration.between(targetDateTime, baseStartDateTime).toMinutes()
                // Seconds are dropped by toMinutes, so 10:00 to 10:25:50 still gives 25.
                return Recommended(targetDateTime, abs(diff))
            }
        }
    }

    /**
     * Utility to deal with [PickupTime].
     */
    companion object TimeResolver {
        /**
         * Resolve pickup-date-time out of [PickupTime].
         *
         * @param pickupTime Target object to resolve.
         * @return Resolved datetime.
         */
        fun toZonedDateTime(pickupTime: PickupTime?): ZonedDateTime? =
            when (pickupTime) {
                is Recommended -> pickupTime.dateTime
                is Specify -> pickupTime.dateTime
                // A null input yields null; a Specify without a datetime also yields null.
                null -> null
            }
    }
}
