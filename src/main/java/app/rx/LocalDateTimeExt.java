/*
 * Moves a LocalDateTime's minute field to NumberExtensions.roundToNearestFive's result by adding
 * the difference in minutes, leaving seconds and nanoseconds unchanged.
 */
package app.rx;

import app.binding.adapter.NumberExtensions;

import org.threeten.bp.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocalDateTimeExt {
    public static final LocalDateTime alignToMinutes(LocalDateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        int diff = NumberExtensions.roundToNearestFive(dateTime.getMinute()) - dateTime.getMinute();

        // plusMinutes carries into hours and days, so rounding up near the end of an hour or day
        // rolls those fields forward.
        LocalDateTime res = dateTime.plusMinutes((long) diff);
        Intrinsics.checkNotNullExpressionValue(res, "plusMinutes(diff.toLong())");
        return res;
    }
}
