/*
 * Holds a year, month and day selection kept between minDate and maxDate, with a list of
 * candidates for each level marked enabled or disabled. Selection cascades downward: selectYear
 * rebuilds months and selects the month again, and selectMonth rebuilds days and selects the day
 * again. A disabled request is replaced by the first or last enabled value, depending on
 * direction.
 */
package receipt

import kotlin.math.abs
import org.threeten.bp.LocalDate

data class MultipleReceiptsPeriodCandidates(
        val minDate: LocalDate,
        val maxDate: LocalDate,
        var year: Int,
        var month: Int,
        var day: Int
) {
    constructor() : this(LocalDate.MIN, LocalDate.MAX, LocalDate.MIN)

    constructor(minDate: LocalDate, maxDate: LocalDate, selectedDate: LocalDate) :
            this(minDate, maxDate, selectedDate.year, selectedDate.monthValue, selectedDate.dayOfMonth)

    /**
     * These are body properties, so they are left out of the data class's equals, hashCode and
     * toString. Init and the update functions rebuild them.
     */
    var years: List<DayItem> = listOf()
    var months: List<DayItem> = listOf()
    var days: List<DayItem> = listOf()

    init {
        updateYears()
        updateMonths()
        updateDays()
    }

    fun toDate(): LocalDate {
        val date = LocalDate.of(year, month, day)
        return date
    }

    /**
     * Example with days 10..20 enabled and 15 held: asking for 5 gives 10, and asking for 25 gives
     * 20. Asking for the held day while it is disabled picks the nearest enabled day, so 31
     * becomes 30 after a switch to April.
     */
    fun selectDay(day: Int): MultipleReceiptsPeriodCandidates {
        val daysArray = days
        val dayObj = daysArray.firstOrNull { it.day == day }
        if (dayObj != null && dayObj.isEnabled) {
            this.day = day
        } else if (this.day > day) {
            this.day = daysArray.first { it.isEnabled }.day
        } else if (this.day < day) {
            this.day = daysArray.last { it.isEnabled }.day
        } else {
            this.day = daysArray.sortedWith(Comparator<DayItem> { x, y -> compareValues(abs(day - x.day), abs(day - y.day)) })
                    .first { it.isEnabled }.day
        }
        return this
    }

    fun updateDays() {
        val date = LocalDate.of(year, month, 1)
        val lastDay = if (year == maxDate.year && month == maxDate.monthValue) { maxDate.dayOfMonth } else { date.lengthOfMonth() }
        val firstDay = if (year == minDate.year && month == minDate.monthValue) { minDate.dayOfMonth } else { 1 }
        // The list always has 31 entries, and days past the month's end are disabled; for February
        // 2020 only 1..29 are enabled.
        days = (1..31).map { DayItem(it, firstDay <= it && it <= lastDay) }
    }

    fun selectMonth(month: Int): MultipleReceiptsPeriodCandidates {
        val monthsArray = months
        val monthObj = monthsArray.firstOrNull { it.day == month }
        if (monthObj != null && monthObj.isEnabled) {
            this.month = month
        } else if (this.month > month) {
            this.month = monthsArray.first { it.isEnabled }.day
        } else if (this.month < month) {
            this.month = monthsArray.last { it.isEnabled }.day
        } else {
            this.month = monthsArray.sortedWith(Comparator<DayItem> { x, y -> compareValues(abs(month - x.day), abs(month - y.day)) })
                    .first { it.isEnabled }.day
        }
        // Days must be rebuilt for the new month before selectDay checks the held day against
        // them.
        updateDays()
        return selectDay(day)
    }

    fun updateMonths() {
        val lastMonth = if (year == maxDate.year) { maxDate.monthValue } else { 12 }
        val firstMonth = if (year == minDate.year) { minDate.monthValue } else { 1 }
        months = (1..12).map { DayItem(it, firstMonth <= it && it <= lastMonth) }
    }

    fun selectYear(year: Int): MultipleReceiptsPeriodCandidates {
        val yearsArray = years
        val yearObj = yearsArray.firstOrNull { it.day == year }
        if (yearObj != null && yearObj.isEnabled) {
            this.year = year
        } else if (this.year > year) {
            this.year = yearsArray.first { it.isEnabled }.day
        } else {
            this.year = yearsArray.last { it.isEnabled }.day
        }
        updateMonths()
        return selectMonth(month)
    }

    fun updateYears() {
        val lastYear = maxDate.year
        val firstYear = minDate.year
        // Runs from FIRST_YEAR to the current year; years outside the bounds stay listed but
        // disabled.
        years = (FIRST_YEAR..LocalDate.now().year).map { DayItem(it, firstYear <= it && it <= lastYear) }
    }

    companion object {
        const val FIRST_YEAR = 2019
    }
}
