/*
 * Writes a list of ReservePayment as a JSON array through a Moshi adapter built on each call, and
 * reads it back the same way. Null and empty lists are both stored as "{}". parse maps "{}" or a
 * null column to an empty list, so an empty list survives a round trip.
 */
package app.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.ReservePayment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ReservePaymentListのTypeConverter。
 */
public final class ReservePaymentListConverter {
    @TypeConverter
    @NotNull
    public final List<ReservePayment> parse(@Nullable String stringData) throws IOException {
        // Checked first because "{}" is not a JSON array, and the list adapter would reject it.
        if (stringData == null || Intrinsics.areEqual(stringData, "{}")) {
            return CollectionsKt.emptyList();
        }
        Type type = Types.newParameterizedType(List.class, ReservePayment.class);
        JsonAdapter<List<ReservePayment>> adapter = new Moshi.Builder()
                .build().adapter(type);
        List<ReservePayment> list = adapter.fromJson(stringData);
        // A stored JSON literal null also yields an empty list.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @TypeConverter
    @NotNull
    public final String format(@Nullable List<ReservePayment> objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return "{}";
        }
        Type type = Types.newParameterizedType(List.class, ReservePayment.class);
        JsonAdapter<List<ReservePayment>> adapter = new Moshi.Builder()
                .build().adapter(type);
        String json = adapter.toJson(objectData);
        Intrinsics.checkNotNullExpressionValue(json, "Builder().build().adapte\u2026java)).toJson(objectData)");
        return json;
    }
}
