/*
 * Stores a list of strings as a JSON array, for example ["a","b"], through a Moshi adapter built
 * on each call, and reads it back. A null or empty list is written as "{}". parse returns an empty
 * list for "{}" or a null column.
 */
package app.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 文字列リストのTypeConverter。
 */
public final class StringListConverter {

    @TypeConverter
    @NotNull
    public final List<String> parse(@Nullable String stringData) throws IOException {
        // "{}" must be caught here because the List<String> adapter expects an array.
        if (stringData == null || Intrinsics.areEqual(stringData, "{}")) {
            return CollectionsKt.emptyList();
        } else {
            Type myType = Types.newParameterizedType(List.class, String.class);
            JsonAdapter<List<String>> adapter = new Moshi.Builder().build().adapter(myType);
            List<String> list = adapter.fromJson(stringData);
            // A stored JSON null also reads as an empty list.
            return list == null ? CollectionsKt.emptyList() : list;
        }
    }

    @TypeConverter
    @NotNull
    public final String format(@Nullable List<String> objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return "{}";
        } else {
            Type myType = Types.newParameterizedType(List.class, String.class);
            JsonAdapter<List<String>> adapter = new Moshi.Builder()
                    .build().adapter(myType);
            String json = adapter.toJson(objectData);
            Intrinsics.checkNotNullExpressionValue(json, "Builder().build().adapte\u2026java)).toJson(objectData)");
            return json;
        }
    }

}
