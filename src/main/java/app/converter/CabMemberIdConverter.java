/*
 * Converts a CABMemberId to its toString text for a column and back through the CABMemberId
 * constructor. A null argument is rejected in both directions.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CABMemberId;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * CabMemberId用のTypeConverter。
 */
public final class CabMemberIdConverter {
    @TypeConverter
    @NotNull
    public final CABMemberId parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new CABMemberId(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CABMemberId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return id.toString();
    }
}
