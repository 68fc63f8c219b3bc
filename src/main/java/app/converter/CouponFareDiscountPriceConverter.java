/*
 * Maps a nullable CouponFareDiscountPrice to and from an integer column through getRawValue and
 * the int constructor, keeping null as null.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CouponFareDiscountPrice;

import org.jetbrains.annotations.Nullable;

/**
 * クーポンの割引額のコンバーター。
 */
public final class CouponFareDiscountPriceConverter {
    @TypeConverter
    @Nullable
    public final CouponFareDiscountPrice parse(@Nullable Integer data) {
        if (data != null) {
            // Unboxing happens only after the null check, since unboxing a null Integer throws
            // NullPointerException.
            int value = data;
            return new CouponFareDiscountPrice(value);
        }

        return null;
    }

    @TypeConverter
    @Nullable
    public final Integer format(@Nullable CouponFareDiscountPrice value) {
        return value != null ? value.getRawValue() : null;
    }
}
