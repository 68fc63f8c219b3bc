package app.format

import jp.soldario.userapp.util.MTDateFormat
import org.threeten.bp.ZonedDateTime

/**
 * The text a date-time is sent as in analytics parameters: ISO 8601 with its offset.
 */
class DateTimeText private constructor() {
    companion object FACTORY {
        fun format(dateTime: ZonedDateTime): String = dateTime.format(MTDateFormat.isoFormatter)
    }
}
