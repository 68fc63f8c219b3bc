/*
 * Stores a UserId in a long column. format writes getValue, and parse passes the long to the
 * UserId constructor. The primitive column type means parse never receives null, and format
 * rejects a null id.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.UserId;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * UserIdをDBのテーブルカラムに格納する際に使うコンバータークラス。
 */
public final class UserIdConverter {
    @TypeConverter
    @NotNull
    public final UserId parse(long value) {
        return new UserId(value);
    }

    @TypeConverter
    public final long format(@NotNull UserId userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return userId.getValue();
    }
}
