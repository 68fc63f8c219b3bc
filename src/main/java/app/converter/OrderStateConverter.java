package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.state.OrderState;

/**
 * OrderState用のTypeConverter: stored by constant name; a null column stays null.
 */
public final class OrderStateConverter {
    @TypeConverter
    public final OrderState parse(String name) {
        return name == null ? null : OrderState.valueOf(name);
    }

    @TypeConverter
    public final String format(OrderState value) {
        return value == null ? null : value.name();
    }
}
