/*
 * Converts a SubscriptionType to its name() for a text column and back with valueOf. Text that
 * names no constant throws IllegalArgumentException, and null arguments are rejected.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.SubscriptionType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * SubscriptionType用のTypeConverter。
 */
public final class SubscriptionTypeConverter {
    @TypeConverter
    @NotNull
    public final SubscriptionType parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return SubscriptionType.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull SubscriptionType subscriptionType) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        return subscriptionType.name();
    }
}
