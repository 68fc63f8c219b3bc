/*
 * Builds and parses ZonedDateTime values with the threetenbp backport, using the Japanese locale
 * and the Asia/Tokyo zone held in static state that the methods read.
 */
package app.core;

import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimeUtils {
    public static final DateTimeUtils instance = new DateTimeUtils();

    public static final java.util.Locale locale;

    public static final ZoneId zoneId;

    public final ZonedDateTime initialDateTime() {
        // The pattern needs milliseconds and an offset written as XXX, such as +09:00;
        // parseDateTime uses the same pattern.
        var format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale);
        // Parses a fixed literal on each call, so callers get a new but equal value every time.
        var parse = ZonedDateTime.parse("2024-01-18T09:30:30.500+09:00", format);
        ZonedDateTime next = parse;
        Intrinsics.checkNotNullExpressionValue(next, "parse(INITIAL_DATE_TIME,…ttern(FORMATTER, locale))");
        return (next);
    }

    public final ZonedDateTime fromEpochMillis(long dateTimeMillis) {
        // Epoch millis are shown in Tokyo time, so 0 millis gives 09:00 on the epoch day with
        // offset +09:00.
        var ofInstant = ZonedDateTime.ofInstant(Instant.ofEpochMilli(dateTimeMillis), zoneId);
        ZonedDateTime next = ofInstant;
        Intrinsics.checkNotNullExpressionValue(next, "ofInstant(Instant.ofEpoc…(dateTimeMillis), zoneId)");
        return (next);
    }

    public final ZonedDateTime parseDateTime(java.lang.String dateTimeString) {
        Intrinsics.checkNotNullParameter(dateTimeString, "dateTimeString");
        var format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale);
        // Input that does not match the pattern makes parse throw DateTimeParseException.
        var parse = ZonedDateTime.parse(dateTimeString, format);
        ZonedDateTime next = parse;
        Intrinsics.checkNotNullExpressionValue(next, "parse(dateTimeString, Da…ttern(FORMATTER, locale))");
        return (next);
    }

    static {
        locale = Locale.JAPAN;
        var of = ZoneId.of("Asia/Tokyo");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"Asia/Tokyo\")");
        zoneId = of;
    }
}
