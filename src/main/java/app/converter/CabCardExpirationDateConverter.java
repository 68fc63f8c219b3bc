/*
 * Keeps a CABCardExpirationDate in a text column. parse hands the stored string to the
 * constructor, and format writes the value's toString. Null is rejected either way.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CABCardExpirationDate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * CABCardExpirationDate用のTypeConverter。
 */
public final class CabCardExpirationDateConverter {
    @TypeConverter
    @NotNull
    public final CABCardExpirationDate parse(@NotNull String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        // The text goes in as is; it is not parsed as a date here.
        return new CABCardExpirationDate(dateString);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CABCardExpirationDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return date.toString();
    }
}
