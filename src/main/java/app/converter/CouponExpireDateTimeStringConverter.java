/*
 * Keeps a CouponExpireDateTimeString in a text column. The stored string goes unchanged into the
 * constructor, and format writes toString. No date-time parsing happens here, and null is rejected
 * both ways.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * クーポンの有効期限のコンバーター。
 */
public final class CouponExpireDateTimeStringConverter {
    @TypeConverter
    @NotNull
    public final CouponExpireDateTimeString parse(@NotNull String dateTimeString) {
        Intrinsics.checkNotNullParameter(dateTimeString, "dateTimeString");
        return new CouponExpireDateTimeString(dateTimeString);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CouponExpireDateTimeString dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        return dateTime.toString();
    }
}
