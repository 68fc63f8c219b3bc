/*
 * Serialises a list of LaunchConfigResponse.Capability.FlatRateFee to a JSON array string with
 * Moshi and reads it back. A null list and an empty list are both written as the marker "{}".
 * parse turns that marker or a null column into an empty list, so reads never return null. Each
 * call builds its own adapter for List<FlatRateFee>.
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
 * 定額料金情報のTypeConverter。
 */
public final class FlatRateFeeListConverter {
    @TypeConverter
    @NotNull
    public final List<LaunchConfigResponse.Capability.FlatRateFee> parse(@Nullable String stringData) throws IOException {
        // "{}" is an object, not an array, so it must be caught before the list adapter sees it.
        if (stringData == null || Intrinsics.areEqual(stringData, "{}")) {
            return CollectionsKt.emptyList();
        }
        Type type = Types.newParameterizedType(List.class, LaunchConfigResponse.Capability.FlatRateFee.class);
        JsonAdapter<List<LaunchConfigResponse.Capability.FlatRateFee>> adapter = new Moshi.Builder()
                .build().adapter(type);
        List<LaunchConfigResponse.Capability.FlatRateFee> list = adapter.fromJson(stringData);
        // fromJson returns null for the JSON literal null; that case also reads as an empty list.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @TypeConverter
    @NotNull
    public final String format(@Nullable List<LaunchConfigResponse.Capability.FlatRateFee> objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return "{}";
        }
        Type type = Types.newParameterizedType(List.class, LaunchConfigResponse.Capability.FlatRateFee.class);
        JsonAdapter<List<LaunchConfigResponse.Capability.FlatRateFee>> adapter = new Moshi.Builder()
                .build().adapter(type);
        String json = adapter.toJson(objectData);
        // Fails fast if toJson returned null.
        Intrinsics.checkNotNullExpressionValue(json, "Builder().build().adapte\u2026      .toJson(objectData)");
        return json;
    }
}
