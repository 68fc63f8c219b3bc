package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.model.datastore.local.config.FareType;

/**
 * FareType用のTypeConverter: stored by constant name; a missing fare type stays null.
 */
public final class FareTypeConverter {
    @TypeConverter
    public final FareType parse(String name) {
        return name == null ? null : FareType.valueOf(name);
    }

    @TypeConverter
    public final String format(FareType fareType) {
        return fareType == null ? null : fareType.name();
    }
}
