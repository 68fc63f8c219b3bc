/*
 * Converts a list of SubscriptionDiscount to a JSON array string with Moshi and back, creating a
 * List<SubscriptionDiscount> adapter on every call. Null and empty lists share the stored marker
 * "{}", so both read back as an empty list, and parse never returns null.
 */
package app.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.SubscriptionDiscount;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 定額利用割引のTypeConverter。
 */
public final class SubscriptionDiscountListConverter {
    @TypeConverter
    @NotNull
    public final List<SubscriptionDiscount> parse(@Nullable String stringData) throws IOException {
        // Runs before any parsing because "{}" is an object that the list adapter would reject.
        if (stringData == null || Intrinsics.areEqual(stringData, "{}")) {
            return CollectionsKt.emptyList();
        }
        Type type = Types.newParameterizedType(List.class, SubscriptionDiscount.class);
        JsonAdapter<List<SubscriptionDiscount>> adapter = new Moshi.Builder()
                .build().adapter(type);
        List<SubscriptionDiscount> list = adapter.fromJson(stringData);
        // A JSON null in the column also becomes an empty list.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @TypeConverter
    @NotNull
    public final String format(@Nullable List<SubscriptionDiscount> objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return "{}";
        }
        Type type = Types.newParameterizedType(List.class, SubscriptionDiscount.class);
        JsonAdapter<List<SubscriptionDiscount>> adapter = new Moshi.Builder()
                .build().adapter(type);
        String json = adapter.toJson(objectData);
        // Fails fast if toJson returned null.
        Intrinsics.checkNotNullExpressionValue(json, "Builder().build().adapte\u2026java)).toJson(objectData)");
        return json;
    }
}
