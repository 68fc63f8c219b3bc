/*
 * Supplies time-of-day helpers on ZonedDateTime: a night check, a test of whether a trip starting
 * at a time ends at night or on another day, rounding of the minute field, and a range that stops
 * just before a second time.
 */
package app.rx;

import ranges.DateRange;
import ranges.DateRanges;

import app.binding.adapter.NumberExtensions;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimeWindowKt {

    /**
     * Returns true when dateTime is at night or when adding estimateArrivalMinutes lands at night
     * or on a different day of month. Example: 20:00 plus 300 minutes is 01:00, which is night, so
     * true; 10:00 plus 30 is 10:30, so false.
     */
    public static final boolean isNightOrShift(ZonedDateTime dateTime, long estimateArrivalMinutes) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");

        boolean result;

        if (isNight(dateTime)) {
            result = true;
        } else {
            ZonedDateTime proposalDateWithEstimate = dateTime
                    .plusMinutes(estimateArrivalMinutes);

            Intrinsics.checkNotNullExpressionValue(proposalDateWithEstimate, "estimateArrivalZonedDateTime");

            // Arrival at night or on another day
            result = isNight(proposalDateWithEstimate) || dateTime.getDayOfMonth() != proposalDateWithEstimate.getDayOfMonth();
        }
        return result;
    }

    public static final boolean isNight(ZonedDateTime dateTime) {
        int hour = dateTime
                .getHour();
        // Night is hour 22 or 23, or hours 0 through 4; 05:00 already counts as day.
        return 22 <= hour ? true : 5 > hour;
    }

    public static final ZonedDateTime alignToMinutes(ZonedDateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        // Uses the same rounding as LocalDateTimeExt.alignToMinutes, with the zone kept.
        int diff = NumberExtensions.roundToNearestFive(dateTime
                .getMinute()) - dateTime
                .getMinute();

        ZonedDateTime res = dateTime
                .plusMinutes((long) diff);
        Intrinsics.checkNotNullExpressionValue(res, "plusMinutes(diff.toLong())");
        return res;
    }

    public static final DateRange intervalBetween(ZonedDateTime dateTime, ZonedDateTime other) {

        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");

        // The range ends one nanosecond before other. Example: 10:00 and 11:00 give 10:00 to
        // 10:59:59.999999999.
        ZonedDateTime end = other.minusNanos(1L);
        Intrinsics.checkNotNullExpressionValue(end, "other.minusNanos(1)");
        return DateRanges.between(dateTime, end);
    }
}
