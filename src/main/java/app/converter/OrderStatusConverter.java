package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.model.datastore.local.config.OrderStatus;

/**
 * OrderStatus用のTypeConverter: stored by constant name; a null column stays null.
 */
public final class OrderStatusConverter {
    @TypeConverter
    public final OrderStatus parse(String name) {
        return name == null ? null : OrderStatus.valueOf(name);
    }

    @TypeConverter
    public final String format(OrderStatus value) {
        return value == null ? null : value.name();
    }
}
