/*
 * Stores a DriveDataState as its constant name and reads it back by name, and neither side accepts
 * null.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.DriveDataState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * ドライブデータの状態のTypeConverter。
 */
public final class DriveDataStateConverter {
    /**
     * Stored as the enum constant name.
     */
    @TypeConverter
    @NotNull
    public final DriveDataState parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // valueOf throws IllegalArgumentException for a stored name that matches no constant.
        return DriveDataState.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull DriveDataState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state.name();
    }
}
