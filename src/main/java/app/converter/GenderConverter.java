package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.model.datastore.local.config.Gender;

/**
 * Gender用のTypeConverter: stored by constant name; a null column stays null.
 */
public final class GenderConverter {
    @TypeConverter
    public final Gender parse(String name) {
        return name == null ? null : Gender.valueOf(name);
    }

    @TypeConverter
    public final String format(Gender value) {
        return value == null ? null : value.name();
    }
}
