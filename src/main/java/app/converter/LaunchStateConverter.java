/*
 * Round-trips a LaunchState through its enum name, passing null through in both directions.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity;

/**
 * LaunchState用のTypeConverter: stored by constant name.
 */
public final class LaunchStateConverter {
    @TypeConverter
    public final SoldarioLaunchStateEntity.LaunchState parse(String name) {
        // valueOf throws IllegalArgumentException when the stored name matches no constant.
        return name == null ? null : SoldarioLaunchStateEntity.LaunchState.valueOf(name);
    }

    @TypeConverter
    public final String format(SoldarioLaunchStateEntity.LaunchState state) {
        return state == null ? null : state.name();
    }
}
