/*
 * Stores a CouponAppliedType by its constant name and resolves it on read with valueOf, which
 * throws IllegalArgumentException for unknown text. Null is rejected in both directions.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CouponAppliedType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * クーポンが適用された種類のTypeConverter。
 */
public final class CouponAppliedTypeConverter {
    @TypeConverter
    @NotNull
    public final CouponAppliedType parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return CouponAppliedType.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CouponAppliedType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.name();
    }
}
