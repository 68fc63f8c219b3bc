/*
 * Maps a SearchState to its constant name for a text column and back with valueOf, which throws
 * IllegalArgumentException when the text names no constant. Null arguments are rejected.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.state.SearchState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * SearchState用のTypeConverter。
 */
public final class SearchStateConverter {
    @TypeConverter
    @NotNull
    public final SearchState parse(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return SearchState.valueOf(name);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull SearchState searchState) {
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        return searchState.name();
    }
}
