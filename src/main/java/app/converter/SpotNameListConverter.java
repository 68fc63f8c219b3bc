/*
 * Serialises a list of LaunchConfigResponse.Spot.Name to a JSON array with Moshi and back,
 * creating the adapter on every call. An empty or null list is stored as "{}" rather than "[]".
 * parse treats "{}" and a null column as an empty list.
 */
package app.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 配車位置情報のTypeConverter。
 */
public final class SpotNameListConverter {
    @TypeConverter
    @NotNull
    public final List<LaunchConfigResponse.Spot.Name> parse(@Nullable String stringData) throws IOException {
        // This check keeps "{}" away from the list adapter, which expects an array. For example,
        // format of an empty list gives "{}", and parse("{}") returns an empty list.
        if (stringData == null || Intrinsics.areEqual(stringData, "{}")) {
            return CollectionsKt.emptyList();
        }
        Type type = Types.newParameterizedType(List.class, LaunchConfigResponse.Spot.Name.class);
        JsonAdapter<List<LaunchConfigResponse.Spot.Name>> adapter = new Moshi.Builder()
                .build().adapter(type);
        List<LaunchConfigResponse.Spot.Name> list = adapter.fromJson(stringData);
        // A stored JSON null is also mapped to an empty list.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @TypeConverter
    @NotNull
    public final String format(@Nullable List<LaunchConfigResponse.Spot.Name> objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return "{}";
        }
        Type type = Types.newParameterizedType(List.class, LaunchConfigResponse.Spot.Name.class);
        JsonAdapter<List<LaunchConfigResponse.Spot.Name>> adapter = new Moshi.Builder()
                .build().adapter(type);
        String json = adapter.toJson(objectData);
        Intrinsics.checkNotNullExpressionValue(json, "Builder().build().adapte\u2026java)).toJson(objectData)");
        return json;
    }
}
