/*
 * Writes a CarWaitState with toString and reads it back with valueOf, so a read succeeds only when
 * the stored text equals a constant's name.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.state.CarWaitState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * CarWaitState用のTypeConverter。
 */
public final class CarWaitStateConverter {
    @TypeConverter
    @NotNull
    public final CarWaitState parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return CarWaitState.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CarWaitState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state.toString();
    }
}
