/*
 * Maps an AppConfigStateEntity.State to and from a text column by its constant name, so
 * parse(format(s)) gives back s.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.data.db.entity.AppConfigStateEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * AppConfigState用のTypeConverter。
 */
public final class AppConfigStateConverter {
    @TypeConverter
    @NotNull
    public final AppConfigStateEntity.State parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // valueOf throws IllegalArgumentException when the stored text names no constant.
        return AppConfigStateEntity.State.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull AppConfigStateEntity.State type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.name();
    }
}
