/*
 * Holds a start and an end time and renders them as an hour:minute range through string resources.
 * When both times fall in the same hour, it uses a shorter same-hour format. fromDate builds a
 * fixed five-minute window starting at a given moment.
 */
package app.map.state

import app.core.StringResources
import app.di2.ResourceIds
import java.util.Calendar
import java.util.Date

data class EstimatedArrivalTimeRange(
        val from: Calendar,
        val to: Calendar
) {

    /**
     * These are read once at construction. Later changes to the from or to Calendar objects do not
     * affect the formatted output.
     */
    private val fromHour = from.get(Calendar.HOUR_OF_DAY)
    private val fromMinute = from.get(Calendar.MINUTE)
    private val toHour = to.get(Calendar.HOUR_OF_DAY)
    private val toMinute = to.get(Calendar.MINUTE)

    /**
     * For example, 10:58 to 11:03 has different hours, so the four-value format is used. 10:40 to
     * 10:45 passes only 10, 40 and 45.
     */
    fun format(resources: StringResources)= if (fromHour == toHour) {
        resources.getFormattedString(ResourceIds.arrivalTimeRangeSameHour, fromHour, fromMinute, toMinute)
    } else {
        resources.getFormattedString(ResourceIds.arrivalTimeRange, fromHour, fromMinute, toHour, toMinute)
    }

    companion object {

        fun fromDate(date: Date): EstimatedArrivalTimeRange {

            val from = Calendar.getInstance()
            from.time = date

            val to = Calendar.getInstance()
            to.time = date
            // Calendar.add carries into the hour and day, so 23:58 becomes 00:03 of the next day.
            to.add(Calendar.MINUTE, 5)

            return EstimatedArrivalTimeRange(from, to)
        }
    }
}
