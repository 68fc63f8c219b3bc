/*
 * Maps a CarStatus to its constant name in a text column and back with valueOf, so a stored name
 * that matches no constant throws on read.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CarStatus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 車両のステータスのTypeConverter。
 */
public final class CarStatusConverter {
    @TypeConverter
    @NotNull
    public final CarStatus parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return CarStatus.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CarStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return status.name();
    }
}
