/*
 * Writes a SearchType as its constant name through name(), failing fast on null.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.state.SearchType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 配車方法のTypeConverter。
 */
public final class SearchTypeConverter {

    @TypeConverter
    @NotNull
    public final String format(@NotNull SearchType searchType) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        // The stored text is exactly the constant's name, the form valueOf accepts.
        return searchType.name();
    }

}
