/*
 * Keeps a nullable UserSubscriptionId in a text column, writing toString and reading with
 * Long.parseLong. Null stays null.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.UserSubscriptionId;

import org.jetbrains.annotations.Nullable;

/**
 * UserSubscriptionId用のTypeConverter。
 */
public final class UserSubscriptionIdConverter {
    @TypeConverter
    @Nullable
    public final UserSubscriptionId parse(@Nullable String value) {
        // Long.parseLong throws NumberFormatException for non-numeric text: "12" parses, but "abc"
        // does not.
        return value != null ? new UserSubscriptionId(Long.parseLong(value)) : null;
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable UserSubscriptionId userSubscriptionId) {
        return userSubscriptionId != null ? userSubscriptionId.toString() : null;
    }
}
