/*
 * Decides whether an area's time-based restriction applies at a given moment. isRestricted walks
 * the configured periods. For each one it tests today or yesterday against the restricted weekdays
 * and the holiday list, then checks the moment against the period's start and end times laid on
 * the moment's own date. An area with no periods is always restricted.
 */
package jp.soldario.userapp.model.datastore.local.config

import logging.ErrorLogger
import jp.soldario.userapp.domain.model.ReserveTimeString
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

data class RestrictedAreaData(
    val name: String,
    val polygon: List<Pair<Double, Double>>,
    val holes: List<List<Pair<Double, Double>>>,
    val period: List<Period>,
    val holiday: List<String>,
    val locale: String,
    val restrictedDay: List<RestrictedDayOfWeek>
) {
    data class Period(
        val type: PeriodType,
        val period: List<String> // format is "18:00:00"
    )

    enum class PeriodType(val value: String) {
        TODAY_IS_RESTRICTED_DAY("today_is_restricted_day"),
        YESTERDAY_IS_RESTRICTED_DAY("yesterday_is_restricted_day"),
        UNKNOWN("");

        companion object {
            /**
             * Unrecognised strings become UNKNOWN, and isRestricted skips periods of that type.
             */
            fun of(value: String): PeriodType = values().find { it.value == value } ?: UNKNOWN
        }
    }

    private fun getDateTimeFromHMSString(now: ZonedDateTime, string: String): ZonedDateTime {
        val timeValue = ReserveTimeString(string).toLocalTime()
        // The date and zone of now are kept and only the time of day is replaced, so both period
        // bounds share now's date.
        return now.withHour(timeValue.hour).withMinute(timeValue.minute).withSecond(timeValue.second)
    }

    // holiday entries are "year/month/day"
    private fun isHoliday(now: ZonedDateTime): Boolean {
        holiday.forEach { h ->
            val toList = h.split("/").map{ it.toInt() }

            if (toList.size == 3 && toList[0] == now.year && toList[1] == now.monthValue && toList[2] == now.dayOfMonth) {
                return true
            }
        }
        return false
    }

    private fun isRestrictedDay(now: ZonedDateTime): Boolean {
        // A listed holiday is never a restricted day, even when it falls on a restricted weekday.
        if (isHoliday(now)) {
            return false
        }

        val resultList = restrictedDay.map { it.toDayOfWeek() }
        return resultList.contains(now.dayOfWeek)
    }

    fun isRestricted(dateTime: ZonedDateTime?): Boolean {
        if (period.isEmpty()) {
            return true
        }

        val now = dateTime ?: ZonedDateTime.now(ZoneId.of(locale))

        period.forEach { p ->
            val isRestrictedDay = when(p.type) {
                PeriodType.TODAY_IS_RESTRICTED_DAY -> {
                    isRestrictedDay(now)
                }
                PeriodType.YESTERDAY_IS_RESTRICTED_DAY -> {
                    // Only the weekday test moves back a day. For example, with Friday restricted
                    // and a period of 00:00 to 05:00, the period matches Saturday at 03:00.
                    isRestrictedDay(now.minusDays(1))
                }
                else -> return@forEach
            }

            // Only the first and last entries are used as the start and end.
            var fromDate = getDateTimeFromHMSString(now, p.period.first())
            var toDate = getDateTimeFromHMSString(now, p.period.last())
            // an end before the start means the period runs past midnight
            if (fromDate.isAfter(toDate)) {
                // For example, 22:00 to 02:00 becomes 22:00 today to 02:00 tomorrow. A moment at
                // 01:00 is then before the start and does not match.
                toDate = toDate.plusDays(1)
            }

            val isRestricted = if (isRestrictedDay) {
                // The start is inclusive and the end is exclusive.
                fromDate <= now && now < toDate
            } else {
                false
            }

            ErrorLogger.logger.log("Restricted period now:[$now] type:${p.type} period:[$fromDate] -> [$toDate] isRestrictedDay:$isRestrictedDay isRestricted:${isRestricted}")

            // The first matching period ends the search.
            if (isRestricted) {
                return true
            }
        }
        return false
    }
}
