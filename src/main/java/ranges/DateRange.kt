package ranges

import org.threeten.bp.ZonedDateTime

/**
 * The date-times from [start] to [endInclusive], both included.
 */
class DateRange(
    override val start: ZonedDateTime,
    override val endInclusive: ZonedDateTime,
) : ClosedRange<ZonedDateTime>
