/*
 * Thin Kotlin wrappers that pass each call unchanged to TimeWindowKt or LocalDateTimeExt. They
 * keep no state and add no logic, so all results, edge cases included, come from those targets.
 */
@file:JvmName("TimeWindowExtensions")

package app.rx

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import ranges.DateRange

/**
 * The Kotlin forms of [TimeWindowKt] and [LocalDateTimeExt], for Kotlin callers.
 */
fun isNightOrShift(dateTime: ZonedDateTime, estimateArrivalMinutes: Long): Boolean =
    TimeWindowKt.isNightOrShift(dateTime, estimateArrivalMinutes)

fun ZonedDateTime.alignToMinutes(): ZonedDateTime = TimeWindowKt.alignToMinutes(this)

fun LocalDateTime.alignToMinutes(): LocalDateTime = LocalDateTimeExt.alignToMinutes(this)

fun intervalBetween(dateTime: ZonedDateTime, other: ZonedDateTime): DateRange =
    TimeWindowKt.intervalBetween(dateTime, other)
