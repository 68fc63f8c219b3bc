/*
 * Converts an OrderSettingLaunchException.CauseOption to text with toString and back with valueOf.
 * A read succeeds only when the stored text is exactly a constant's name; otherwise valueOf throws
 * IllegalArgumentException.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.error.OrderSettingLaunchException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * CauseOption用のTypeConverter。
 */
public final class CauseOptionConverter {
    @TypeConverter
    @NotNull
    public final OrderSettingLaunchException.CauseOption parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return OrderSettingLaunchException.CauseOption.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull OrderSettingLaunchException.CauseOption state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state.toString();
    }
}
