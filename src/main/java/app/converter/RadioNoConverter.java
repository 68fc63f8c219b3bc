package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.RadioNo;

/**
 * RadioNo用のTypeConverter: the raw string, unchanged; a null column stays null.
 */
public final class RadioNoConverter {
    @TypeConverter
    public final RadioNo parse(String value) {
        return value == null ? null : new RadioNo(value);
    }

    @TypeConverter
    public final String format(RadioNo radioNo) {
        return radioNo == null ? null : radioNo.toString();
    }
}
