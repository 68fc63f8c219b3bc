/*
 * Converts the nested PlaceType of the launch state's order setting to and from its enum name.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity;

/**
 * PlaceType用のTypeConverter: stored by constant name; a missing place type stays null.
 */
public final class PlaceTypeConverter {
    @TypeConverter
    public final SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType parse(String name) {
        // valueOf throws IllegalArgumentException when the stored name matches no PlaceType
        // constant.
        return name == null ? null : SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.valueOf(name);
    }

    @TypeConverter
    public final String format(SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType type) {
        return type == null ? null : type.name();
    }
}
