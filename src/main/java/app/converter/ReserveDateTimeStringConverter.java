/*
 * Stores a ReserveDateTimeString as the text its toString returns and rebuilds it by passing the
 * column text unchanged to the constructor. No date parsing happens here, and null arguments fail
 * fast.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.ReserveDateTimeString;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 予約日時Stringのコンバーター。
 */
public final class ReserveDateTimeStringConverter {
    @TypeConverter
    @NotNull
    public final ReserveDateTimeString parse(@NotNull String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return new ReserveDateTimeString(date);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull ReserveDateTimeString soldarioDateTimeString) {
        Intrinsics.checkNotNullParameter(soldarioDateTimeString, "soldarioDateTimeString");
        return soldarioDateTimeString.toString();
    }
}
