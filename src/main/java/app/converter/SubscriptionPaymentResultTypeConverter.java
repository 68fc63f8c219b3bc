/*
 * Stores a SubscriptionPaymentResultType by its constant name and reads it back with valueOf,
 * which throws IllegalArgumentException for text that names no constant. A null argument fails
 * fast in both methods, so a null column cannot be read through this converter.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * SubscriptionPaymentResultType用のTypeConverter。
 */
public final class SubscriptionPaymentResultTypeConverter {
    @TypeConverter
    @NotNull
    public final SubscriptionPaymentResultType parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return SubscriptionPaymentResultType.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull SubscriptionPaymentResultType subscriptionPaymentResultType) {
        Intrinsics.checkNotNullParameter(subscriptionPaymentResultType, "subscriptionPaymentResultType");
        return subscriptionPaymentResultType.name();
    }
}
