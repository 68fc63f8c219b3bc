/*
 * Holds a moment as epoch milliseconds and shows it as a ZonedDateTime at the fixed +09:00 offset,
 * which toString also uses. ZERO is the epoch moment.
 */
package jp.soldario.userapp.domain.model.persist

import org.threeten.bp.DateTimeUtils
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

data class ReserveAreaSectionsUpdatedAt(val unixTimeInMillis: Long) {
    fun toZonedDateTime(): ZonedDateTime {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("+09:00"), Locale.JAPANESE)
        calendar.timeInMillis = unixTimeInMillis
        // Only the Instant comes from the Calendar, and the result's zone comes from ZoneId, so
        // ZERO becomes 1970-01-01T09:00+09:00.
        return ZonedDateTime.ofInstant(
            DateTimeUtils.toInstant(calendar),
            ZoneId.of("+09:00")
        )
    }

    override fun toString(): String {
        return toZonedDateTime().toString()
    }

    companion object {
        val ZERO = ReserveAreaSectionsUpdatedAt(0)
    }

}
