/*
 * Stores a list of TaxiServiceEntity as a JSON array string through Moshi and reads it back,
 * building an adapter for List<TaxiServiceEntity> on every call. A null or empty list is written
 * as "{}". parse turns "{}" or a null column into an empty list, so an empty list round-trips and
 * reads never return null.
 */
package app.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.soldario.userapp.data.db.entity.TaxiServiceEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TaxiServiceEntityのTypeConverter。
 */
public final class TaxiServiceEntityListConverter {
    @TypeConverter
    @NotNull
    public final List<TaxiServiceEntity> parse(@Nullable String stringData) throws IOException {
        // "{}" is an object, not an array, so it is handled before the adapter sees it.
        if (stringData == null || Intrinsics.areEqual(stringData, "{}")) {
            return CollectionsKt.emptyList();
        } else {
            Type myType = Types.newParameterizedType(List.class, TaxiServiceEntity.class);
            JsonAdapter<List<TaxiServiceEntity>> adapter = new Moshi.Builder()
                    .build().adapter(myType);
            List<TaxiServiceEntity> list = adapter.fromJson(stringData);
            // A stored JSON null also becomes an empty list.
            return list == null? CollectionsKt.emptyList() : list;
        }
    }

    @TypeConverter
    @NotNull
    public final String format(@Nullable List<TaxiServiceEntity> objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return "{}";
        } else {
            Type myType = Types.newParameterizedType(List.class, TaxiServiceEntity.class);
            JsonAdapter<List<TaxiServiceEntity>> adapter = new Moshi.Builder()
                    .build().adapter(myType);
            String json = adapter.toJson(objectData);
            Intrinsics.checkNotNullExpressionValue(json, "Builder().build().adapte\u2026java)).toJson(objectData)");
            return json;
        }
    }
}
