/*
 * Stores a CarType as its constant name and reads it back with valueOf, which throws
 * IllegalArgumentException for text that names no constant. Null is rejected both ways.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.persist.CarType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 車両のタイプのTypeConverter。
 */
public final class CarTypeConverter {
    @TypeConverter
    @NotNull
    public final String format(@NotNull CarType carType) {
        Intrinsics.checkNotNullParameter(carType, "carType");
        return carType.name();
    }

    @TypeConverter
    @NotNull
    public final CarType parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return CarType.valueOf(name);
    }
}
