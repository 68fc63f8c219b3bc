/*
 * Stores a ZenmeDexMemberId as the string from its toString and wraps a stored string back into an
 * id. Both directions reject null.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.ZenmeDexMemberId;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * ZenmeDexMemberId用のTypeConverter。
 */
public final class ZenmeDexMemberIdConverter {
    @TypeConverter
    @NotNull
    public final ZenmeDexMemberId parse(@NotNull String name) {
        // Fails at once when a null column value arrives here, instead of building an id around
        // null.
        Intrinsics.checkNotNullParameter(name, "name");
        return new ZenmeDexMemberId(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull ZenmeDexMemberId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return id.toString();
    }
}
