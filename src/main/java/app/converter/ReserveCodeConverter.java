package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.ReserveCode;

/**
 * ReserveCode用のTypeConverter: stored by constant name; a null column stays null.
 */
public final class ReserveCodeConverter {
    @TypeConverter
    public final ReserveCode parse(String name) {
        return name == null ? null : ReserveCode.valueOf(name);
    }

    @TypeConverter
    public final String format(ReserveCode value) {
        return value == null ? null : value.name();
    }
}
