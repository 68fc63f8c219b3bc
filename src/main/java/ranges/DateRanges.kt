package ranges

import org.threeten.bp.ZonedDateTime

object DateRanges {
    /**
     * The range from [start] to [endInclusive], both included.
     */
    @JvmStatic
    fun between(start: ZonedDateTime, endInclusive: ZonedDateTime): DateRange = DateRange(start, endInclusive)
}
