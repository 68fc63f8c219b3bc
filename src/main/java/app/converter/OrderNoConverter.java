/*
 * Wraps the stored string in an OrderNo and unwraps it with getRawValue, leaving null as null.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.OrderNo;

import org.jetbrains.annotations.Nullable;

/**
 * TypeConverter of the order number, stored as its raw string.
 */
public final class OrderNoConverter {
    @TypeConverter
    @Nullable
    public final OrderNo parse(@Nullable String value) {
        // Any non-null string is wrapped as it is, with no check of its form.
        return value != null ? new OrderNo(value) : null;
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable OrderNo value) {
        return value != null ? value.getRawValue() : null;
    }
}
