/*
 * Turns a range of local date-times into five-minute departure candidates and exposes them as
 * date, hour and minute picker entries with enabled flags. The secondary constructor splits the
 * range with the companion helper and takes the preset date, hour and minute from the range start.
 * The date list comes from the candidates, while the hour and minute lists are fixed grids (24
 * hours, 12 minutes) marked enabled where a candidate matches. The index helpers map a value to
 * its position in those grids.
 */
package jp.soldario.userapp.domain.model.ui

import app.binding.adapter.primaryLocale
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import jp.soldario.userapp.R
import app.map.state.HasUiText

data class ReserveOrderQuickDepartureDateTimeCandidates(
    val candidates: List<LocalDateTime>,
    val date: LocalDate,
    val hour: Int,
    val minute: Int
) {
    /**
     * An empty range, where the start is after the end, produces no candidates and fails here with
     * IllegalArgumentException.
     */
    init {
        require(candidates.isNotEmpty()) { "\"candidates\" parameter must not be empty." }
    }

    /**
     * The preset date, hour and minute always come from range.start, even when the start is not a
     * five-minute step.
     */
    constructor(range: ClosedRange<LocalDateTime>) : this(
        splitRange(range, Duration.ofMinutes(5)),
        kotlin.run {
            val start = range.start
            start.toLocalDate()
        }, kotlin.run {
            val start = range.start
            start.toLocalTime().hour
        }, kotlin.run {
            val start = range.start
            start.toLocalTime().minute
        }
    )

    /**
     * groupBy keeps first-seen order and the candidates ascend, so the dates are chronological
     * with no duplicates. Every Date keeps the default enabled flag.
     */
    val dates: List<DateTimeElement.Date>
        get() = candidates.groupBy { it.toLocalDate() }.keys.map { DateTimeElement.Date(it) }

    /**
     * Always returns 24 entries indexed by hour. For a range of 10:50 to 11:10 on that date, hours
     * 10 and 11 are enabled and the rest are disabled.
     */
    fun getHours(date: LocalDate): List<DateTimeElement.Hour> {
        val availableHours = candidates.filter {
            it.toLocalDate() == date
        }.groupBy(LocalDateTime::getHour).keys

        return (0..23).map {
            DateTimeElement.Hour(it, availableHours.contains(it)
            )
        }
    }

    /**
     * Uses the same grouping as dates, so the index matches that list. Returns -1 when the date
     * has no candidates.
     */
    fun indexOfDate(date: LocalDate): Int {
        return candidates.groupBy { it.toLocalDate() }.keys.toList().indexOf(date)
    }

    /**
     * Returns the index unchanged, because getHours lists hours 0 to 23 in order.
     */
    fun toHour(index: Int): Int {
        return index
    }

    /**
     * Integer division matches the getMinutes grid, so 25 maps to 5 and 27 also maps to 5.
     */
    fun toMinuteIndex(minute: Int): Int {
        return minute / 5
    }

    /**
     * Always returns 12 entries for minutes 0, 5, … 55. An entry is enabled only when some
     * candidate has exactly that minute, so only candidate minutes that are multiples of five can
     * match.
     */
    fun getMinutes(date: LocalDate, hour: Int): List<DateTimeElement.Minute> {
        val availableMinutes = candidates.filter {
            it.toLocalDate() == date && it.hour == hour
        }.map { it.minute }.toSet()

        return (0..55 step 5).map {
            DateTimeElement.Minute(it, availableMinutes.contains(it))
        }
    }

    sealed class DateTimeElement : HasUiText {
        abstract val isEnabled: Boolean

        class Date(
            val value: LocalDate,
            override val isEnabled: Boolean = true
        ) : DateTimeElement() {
            override val text
                get() = Text.of(
                    value
                ) { resources, value ->
                    DateTimeFormatter.ofPattern(resources.getString(R.string.adjective_date_usable))
                        .withLocale(resources.primaryLocale).withZone(ZoneId.systemDefault())
                        .format(value)
                }

            override fun toString() = "Date(value=$value, enabled=$isEnabled)"

            /**
             * Equality covers isEnabled too, so Date(d) and Date(d, false) are not equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Date) return false

                if (value != other.value) return false
                if (isEnabled != other.isEnabled) return false

                return true
            }

            override fun hashCode(): Int {
                var result = value.hashCode()
                result = 31 * result + if (isEnabled) 1 else 0
                return result
            }
        }

        class Hour(
            val value: Int,
            override val isEnabled: Boolean = true
        ) : DateTimeElement() {
            /**
             * Only the hour comes from value. The other time fields come from the current clock,
             * so the resource pattern decides what is shown.
             */
            override val text
                get() = Text.of(value) { resources, value ->
                    DateTimeFormatter.ofPattern(resources.getString(R.string.adjective_hour_usable))
                        .withLocale(resources.primaryLocale).withZone(ZoneId.systemDefault())
                        .format(LocalTime.now().withHour(value))
                }

            override fun toString() = "Hour(value=$value, enabled=$isEnabled)"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Hour) return false

                if (value != other.value) return false
                if (isEnabled != other.isEnabled) return false

                return true
            }

            override fun hashCode(): Int {
                var result = value
                result = 31 * result + if (isEnabled) 1 else 0
                return result
            }
        }

        class Minute(
            val value: Int,
            override val isEnabled: Boolean = true
        ) : DateTimeElement() {
            override val text
                get() = Text.of(value) { resources, value ->
                    DateTimeFormatter.ofPattern(resources.getString(R.string.adjective_minute_usable))
                        .withLocale(resources.primaryLocale).withZone(ZoneId.systemDefault())
                        .format(LocalTime.now().withMinute(value))
                }

            override fun toString() = "Minute(value=$value, enabled=$isEnabled)"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Minute) return false

                if (value != other.value) return false
                if (isEnabled != other.isEnabled) return false

                return true
            }

            override fun hashCode(): Int {
                var result = value
                result = 31 * result + if (isEnabled) 1 else 0
                return result
            }
        }
    }

    companion object {
        // Splits the range into date-times spaced by the given duration, both ends inclusive.
        private fun splitRange(range: ClosedRange<LocalDateTime>, duration: Duration): List<LocalDateTime> {
            // Checked because a step of zero would not be valid for the progression below.
            // ofMinutes(5) always passes.
            require(duration.toMillis() > 0) { "\"duration\" parameter must be greater or equal than 1 millisecond." }

            // Both ends go through instants in the system zone, so the steps follow elapsed time
            // rather than wall-clock labels.
            val zoneId = ZoneId.systemDefault()
            val startTime = range.start.atZone(zoneId).toInstant().toEpochMilli()
            val endTime = range.endInclusive.atZone(zoneId).toInstant().toEpochMilli()

            // The end is included only when it falls on a step. For 10:00 to 10:12 the result is
            // 10:00, 10:05 and 10:10.
            return (startTime..endTime step duration.toMillis()).toList().map {
                LocalDateTime.ofInstant(Instant.ofEpochMilli(it), zoneId)
            }
        }
    }
}
