/*
 * Converts a nullable CarTypeCode to and from text. Null gives null; otherwise the constructor is
 * used on read and toString on write.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.car.CarTypeCode;

import org.jetbrains.annotations.Nullable;

/**
 * CarTypeCode用のTypeConverter。
 */
public final class CarTypeCodeConverter {

    @TypeConverter
    @Nullable
    public final CarTypeCode parse(@Nullable String value) {
        return value != null ? new CarTypeCode(value) : null;
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable CarTypeCode value) {
        return value != null ? value.toString() : null;
    }
}
