/*
 * Maps a CompanyCode to text through toString and back through the CompanyCode constructor,
 * without trimming or reshaping the stored string. A null argument fails fast.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CompanyCode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * CompanyCode用のTypeConverter。
 */
public final class CompanyCodeConverter {
    @TypeConverter
    @NotNull
    public final CompanyCode parse(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new CompanyCode(value);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull CompanyCode code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return code.toString();
    }
}
