package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType;

import org.jetbrains.annotations.Nullable;

/**
 * TypeConverter of the order payment type, stored as the enum constant name.
 */
public final class OrderPaymentTypeConverter {
    @TypeConverter
    @Nullable
    public final OrderPaymentType parse(@Nullable String value) {
        return value != null ? OrderPaymentType.valueOf(value) : null;
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable OrderPaymentType value) {
        return value != null ? value.name() : null;
    }
}
