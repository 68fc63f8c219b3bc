/*
 * Stores a list of ServiceArea as a JSON array string with Moshi and parses it back, building a
 * new adapter for List<ServiceArea> on every call. A null or empty list is written as "{}". That
 * marker, or a null column, reads as an empty list, so callers never get null.
 */
package app.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.soldario.userapp.data.db.entity.ServiceArea;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * サービスエリアのTypeConverter。
 */
public final class ServiceAreaListConverter {

    @TypeConverter
    @NotNull
    public final List<ServiceArea> parse(@Nullable String stringData) throws IOException {
        // The marker test must come first: "{}" is an object and would fail to parse as a list.
        if (stringData == null || Intrinsics.areEqual(stringData, "{}")) {
            return CollectionsKt.emptyList();
        } else {
            Type myType = Types.newParameterizedType(List.class, ServiceArea.class);
            JsonAdapter<List<ServiceArea>> adapter = new Moshi.Builder()
                    .build().adapter(myType);
            List<ServiceArea> list = adapter.fromJson(stringData);
            // A stored JSON null also gives an empty list.
            return list == null? CollectionsKt.emptyList() : list;
        }
    }

    @TypeConverter
    @NotNull
    public final String format(@Nullable List<ServiceArea> objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return "{}";
        } else {
            Type myType = Types.newParameterizedType(List.class, ServiceArea.class);
            JsonAdapter<List<ServiceArea>> adapter = new Moshi.Builder()
                    .build().adapter(myType);
            String json = adapter.toJson(objectData);
            Intrinsics.checkNotNullExpressionValue(json, "Builder().build().adapte\u2026java)).toJson(objectData)");
            return json;
        }
    }

}
