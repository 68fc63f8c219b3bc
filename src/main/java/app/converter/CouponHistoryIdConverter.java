/*
 * Converts a nullable CouponHistoryId to a Long column with longValue and back through the long
 * constructor. Null stays null.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CouponHistoryId;

import org.jetbrains.annotations.Nullable;

/**
 * クーポン履歴IDのTypeConverter。
 */
public final class CouponHistoryIdConverter {
    @TypeConverter
    @Nullable
    public final CouponHistoryId parse(@Nullable Long longData) {
        if (longData != null) {
            // Unboxing comes only after the null check; a null Long would throw
            // NullPointerException here.
            long value = longData;
            return new CouponHistoryId(value);
        }

        return null;
    }

    @TypeConverter
    @Nullable
    public final Long format(@Nullable CouponHistoryId value) {
        return value != null ? value.longValue() : null;
    }
}
