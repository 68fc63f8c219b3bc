package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.state.OrderType;

/**
 * OrderType用のTypeConverter: stored by constant name; a null column stays null.
 */
public final class OrderTypeConverter {
    @TypeConverter
    public final OrderType parse(String name) {
        return name == null ? null : OrderType.valueOf(name);
    }

    @TypeConverter
    public final String format(OrderType value) {
        return value == null ? null : value.name();
    }
}
