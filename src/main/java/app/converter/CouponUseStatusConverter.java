/*
 * Stores a CouponUseStatus by its constant name and reads it back with valueOf, so text that names
 * no constant throws IllegalArgumentException. Both methods reject null.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CouponUseStatus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * クーポンの利用ステータスのTypeConverter。
 */
public final class CouponUseStatusConverter {
    @TypeConverter
    @NotNull
    public final CouponUseStatus parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return CouponUseStatus.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CouponUseStatus value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.name();
    }
}
