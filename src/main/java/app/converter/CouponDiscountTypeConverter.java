/*
 * Converts a CouponDiscountType to its name() for storage and back with valueOf. A stored value
 * that names no constant throws IllegalArgumentException, and null arguments fail fast.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CouponDiscountType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * クーポンの割引タイプのTypeConverter。
 */
public final class CouponDiscountTypeConverter {
    @TypeConverter
    @NotNull
    public final CouponDiscountType parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return CouponDiscountType.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CouponDiscountType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.name();
    }
}
