package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;

/**
 * FavoritePlaceKind用のTypeConverter: the kind column of favorite_place_table
 * (FavoritePlaceDaoImpl), stored as the constant's name; a null value stays null.
 */
public final class FavoritePlaceKindConverter {

    @TypeConverter
    public final FavoritePlaceKind parse(String name) {
        return name == null ? null : FavoritePlaceKind.valueOf(name);
    }

    @TypeConverter
    public final String format(FavoritePlaceKind kind) {
        return kind == null ? null : kind.name();
    }
}
