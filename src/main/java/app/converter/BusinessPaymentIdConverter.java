package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.business.BusinessPaymentId;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * BusinessPaymentId用のTypeConverter。
 */
public final class BusinessPaymentIdConverter {
    /**
     * Wraps the stored string unchanged.
     */
    @TypeConverter
    @NotNull
    public final BusinessPaymentId parse(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return new BusinessPaymentId(id);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull BusinessPaymentId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A round trip holds only while toString returns exactly the string given to the
        // constructor.
        return id.toString();
    }
}
