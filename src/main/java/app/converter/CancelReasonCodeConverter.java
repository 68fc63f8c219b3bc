/*
 * Stores a nullable CancelReasonCode by its constant name. Null maps to null both ways, and any
 * other text is resolved with valueOf.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CancelReasonCode;

import org.jetbrains.annotations.Nullable;

/**
 * CancelReasonCode用のTypeConverter。
 */
public final class CancelReasonCodeConverter {

    @TypeConverter
    @Nullable
    public final CancelReasonCode parse(@Nullable String value) {
        // Text that names no constant makes valueOf throw IllegalArgumentException.
        return value != null ? CancelReasonCode.valueOf(value) : null;
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable CancelReasonCode value) {
        return value != null ? value.name() : null;
    }
}
