/*
 * Converts a list of LaunchConfigResponse.Spot.Address to and from a JSON array string, using a
 * Moshi adapter built on each call. Both null and empty lists are stored as "{}". Reading "{}" or
 * a null column gives an empty list, never null.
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
public final class SpotAddressListConverter {
    @TypeConverter
    @NotNull
    public final List<LaunchConfigResponse.Spot.Address> parse(@Nullable String stringData) throws IOException {
        // Handled before parsing because "{}" is not a JSON array. Other malformed JSON makes
        // fromJson throw.
        if (stringData == null || Intrinsics.areEqual(stringData, "{}")) {
            return CollectionsKt.emptyList();
        }
        Type type = Types.newParameterizedType(List.class, LaunchConfigResponse.Spot.Address.class);
        JsonAdapter<List<LaunchConfigResponse.Spot.Address>> adapter = new Moshi.Builder()
                .build().adapter(type);
        List<LaunchConfigResponse.Spot.Address> list = adapter.fromJson(stringData);
        // fromJson yields null for the JSON literal null; that case is read as an empty list too.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @TypeConverter
    @NotNull
    public final String format(@Nullable List<LaunchConfigResponse.Spot.Address> objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return "{}";
        }
        Type type = Types.newParameterizedType(List.class, LaunchConfigResponse.Spot.Address.class);
        JsonAdapter<List<LaunchConfigResponse.Spot.Address>> adapter = new Moshi.Builder()
                .build().adapter(type);
        String json = adapter.toJson(objectData);
        // Fails fast if the adapter returned null text.
        Intrinsics.checkNotNullExpressionValue(json, "Builder().build().adapte\u2026java)).toJson(objectData)");
        return json;
    }
}
