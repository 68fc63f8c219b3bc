package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;

import org.jetbrains.annotations.Nullable;

/**
 * BaseSystemErrorCode用のTypeConverter。
 */
public final class BaseSystemErrorCodeConverter {
    /**
     * A null column maps to a null code. Otherwise the code is looked up by constant name through
     * fromName.
     */
    @TypeConverter
    @Nullable
    public final BaseSystemErrorCode parse(@Nullable String code) {
        return code != null ? BaseSystemErrorCode.Companion.fromName(code) : null;
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable BaseSystemErrorCode code) {
        return code != null ? code.name() : null;
    }
}
