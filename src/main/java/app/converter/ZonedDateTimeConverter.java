/*
 * Stores a ZonedDateTime as epoch milliseconds and reads it back in the system default zone. Only
 * the instant survives, and null stays null.
 */
package app.converter;

import androidx.room.TypeConverter;

import org.jetbrains.annotations.Nullable;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * ZonedDateTime用のTypeConverter。
 * 保存された値をシステムデフォルトのZoneIdの時刻に変換する。
 */
public final class ZonedDateTimeConverter {

    @TypeConverter
    @Nullable
    public final ZonedDateTime parse(@Nullable Long value) {
        // Example: 0 becomes 1970-01-01T09:00+09:00 when the default zone is UTC+9.
        return value == null ? null : ZonedDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneId.systemDefault());
    }

    @TypeConverter
    @Nullable
    public final Long format(@Nullable ZonedDateTime time) {
        Instant instant = (time != null) ? time.toInstant() : null;
        // toEpochMilli drops any sub-millisecond part.
        return instant == null ? null : instant.toEpochMilli();
    }
}
