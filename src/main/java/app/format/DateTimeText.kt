package app.format

import jp.soldario.userapp.util.MTDateFormat
import org.threeten.bp.ZonedDateTime

/**
 * The text form of a date and time in analytics event parameters: the program's ISO form
 * ([MTDateFormat.isoFormatter]).
 */
class DateTimeText private constructor() {
    companion object FACTORY {
        fun fromZonedDateTime(dateTime: ZonedDateTime): String = MTDateFormat.isoFormatter.format(dateTime)

        fun format(dateTime: ZonedDateTime): String = fromZonedDateTime(dateTime)
    }
}
