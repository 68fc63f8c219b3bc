/*
 * Maps a SubscriptionPaymentType to its constant name for storage and back through valueOf.
 * Unknown text makes valueOf throw IllegalArgumentException, and a null column or value fails the
 * non-null check.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.SubscriptionPaymentType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * SubscriptionPaymentType用のTypeConverter。
 */
public final class SubscriptionPaymentTypeConverter {
    @TypeConverter
    @NotNull
    public final SubscriptionPaymentType parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return SubscriptionPaymentType.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull SubscriptionPaymentType subscriptionPaymentType) {
        Intrinsics.checkNotNullParameter(subscriptionPaymentType, "subscriptionPaymentType");
        return subscriptionPaymentType.name();
    }
}
