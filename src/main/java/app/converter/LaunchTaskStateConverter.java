/*
 * Maps LaunchTaskState to and from its enum name for storage.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.data.repository.state.LaunchTaskState;

/**
 * LaunchTaskState用のTypeConverter: stored by constant name; a null column stays null.
 */
public final class LaunchTaskStateConverter {
    @TypeConverter
    public final LaunchTaskState toLaunchTaskState(String name) {
        // A stored name that matches no LaunchTaskState constant makes valueOf throw
        // IllegalArgumentException.
        return name == null ? null : LaunchTaskState.valueOf(name);
    }

    @TypeConverter
    public final String fromLaunchTaskState(LaunchTaskState state) {
        return state == null ? null : state.name();
    }
}
