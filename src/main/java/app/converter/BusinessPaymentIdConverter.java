package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.business.BusinessPaymentId;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * BusinessPaymentId用のTypeConverter。
 */
public final class BusinessPaymentIdConverter {
    /**
     * Wraps the stored string unchanged.
     */
    @TypeConverter
    @Nullable
    public final BusinessPaymentId parse(@Nullable String id) {
        return id == null ? null : new BusinessPaymentId(id);
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable BusinessPaymentId id) {
        if (id == null) return null;
        // A round trip holds only while toString returns exactly the string given to the
        // constructor.
        return id.toString();
    }
}
