package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * OrderNo用のTypeConverter。
 */
public final class OrderNoConverter {
    @TypeConverter
    @NotNull
    public final OrderNo parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new OrderNo(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull OrderNo id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return id.toString();
    }
}
