/*
 * Writes a ColoredCarType with toString and parses it with valueOf, so reading works only while
 * the stored text equals a constant name. Null arguments are rejected.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.car.ColoredCarType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * ColoredCarType用のTypeConverter。
 */
public final class ColoredCarTypeConverter {
    @TypeConverter
    @NotNull
    public final ColoredCarType parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return ColoredCarType.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull ColoredCarType state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state.toString();
    }
}
