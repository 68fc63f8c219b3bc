package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.LocationId;

/**
 * LocationId用のTypeConverter: the id column of favorite_place_table (FavoritePlaceDaoImpl),
 * stored as the raw value.
 */
public final class LocationIdConverter {

    @TypeConverter
    public final LocationId parse(int rawValue) {
        return new LocationId(rawValue);
    }

    @TypeConverter
    public final int format(LocationId id) {
        return id.getRawValue();
    }
}
