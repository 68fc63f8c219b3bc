package app.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * 到着予定日時用のTypeConverter: stored as epoch milliseconds; a null column stays null.
 */
public final class ArrivalDateConverter {
    @TypeConverter
    public final Date parse(Long epochMillis) {
        return epochMillis == null ? null : new Date(epochMillis);
    }

    @TypeConverter
    public final Long format(Date date) {
        return date == null ? null : date.getTime();
    }
}
