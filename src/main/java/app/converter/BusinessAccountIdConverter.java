/*
 * Stores a BusinessAccountId as the text its toString returns, and rebuilds one by passing the
 * column text unchanged to the BusinessAccountId constructor. Both directions reject a null
 * argument.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * BusinessAccountId用のTypeConverter。
 */
public final class BusinessAccountIdConverter {
    @TypeConverter
    @NotNull
    public final BusinessAccountId parse(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return new BusinessAccountId(id);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull BusinessAccountId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return id.toString();
    }
}
