/*
 * Holds one process-wide Moshi configured with the app's custom adapters, plus parse and serialize
 * helpers built on it. buildMoshi runs once during static initialization, and its result feeds the
 * single-object, list and result-code parsers, toJson and the Retrofit converter factory. The
 * helpers handle errors differently: parse and parseResultCode let IOException propagate, while
 * parseList and parseOrDefault log failures and fall back.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import retrofit2.converter.moshi.MoshiConverterFactory;
import com.squareup.moshi.Types;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.WrappingCarContentId;
import jp.soldario.userapp.domain.model.persist.adapters.OrderNoJsonAdapter;
import jp.soldario.userapp.domain.model.persist.adapters.WrappingCarContentIdJsonAdapter;
import jp.soldario.userapp.domain.model.persist.api.BaseSystemDateTimeString;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.APIDateJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.APIResponseCodeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.APIResultCodeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.BannerRequestParamTypeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.BaseSystemApiErrorCodeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.CarStatusJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.GenderJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.OSTypeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.OrderPaymentTypeJsonAdapter;
import jp.soldario.userapp.model.datastore.remote.api.core.json_adapter.OrderStatusJsonAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;
import retrofit2.converter.moshi.MoshiConverterFactory;

// Shared Moshi instance with the app's adapters and JSON helpers built on it.
public final class MoshiJson {
    public static final MoshiJson instance = new MoshiJson();

    /**
     * Must stay below instance: static fields initialize in text order, and buildMoshi is called
     * through instance, which would still be null if this line came first.
     */
    public static final Moshi moshi = MoshiJson.instance.buildMoshi();

    public final APIResultCode parseResultCode(java.lang.String json) throws IOException {
        // A new result-code adapter is built on each call rather than looked up from moshi;
        // malformed JSON reaches the caller as IOException.
        final var adapter = new APIResultCodeJsonAdapter(moshi);
        return adapter.fromJson(json);
    }

    // Returns an empty list when the JSON is null or cannot be parsed.
    public final <T> List<T> parseList(Class<T> clazz, java.lang.String json) {
        List list = CollectionsKt.emptyList();
        try {
            // Builds the List<clazz> type at runtime so Moshi picks the element adapter for clazz.
            ParameterizedType type = Types.newParameterizedType(List.class, clazz);
            JsonAdapter adapter = moshi.adapter(type);
            // nullSafe turns a JSON literal null into a null result, which the next line replaces
            // with an empty list.
            List parsed = (List) adapter.nullSafe().fromJson(json);
            list = parsed == null ? CollectionsKt.emptyList() : parsed;
        } catch (java.lang.Exception e) {
            // Any failure, including malformed JSON or a type Moshi has no adapter for, is logged
            // and the empty list is returned.
            ErrorLogger.d(e);
        }
        return list;
    }

    public final <T> T parse(Class<T> clazz, java.lang.String json) throws IOException {
        var adapter = moshi.adapter(clazz);
        JsonAdapter nullSafe = adapter.nullSafe();
        // A JSON literal null yields null here, and malformed input throws instead of falling
        // back.
        java.lang.Object fromJson = nullSafe.fromJson(json);
        return (T) (fromJson);
    }

    public final <T> T parseOrDefault(Class<T> clazz, java.lang.String json, T defaultValue) {
        java.lang.Object obj = null;
        try {
            var adapter = moshi.adapter(clazz);
            JsonAdapter nullSafe = adapter.nullSafe();
            obj = nullSafe.fromJson(json);
        } catch (java.lang.Exception e) {
            ErrorLogger.d(e);
        }
        // The default covers both a parse failure and a successful parse of JSON null.
        if (obj != null) {
            return (T) (obj);
        } else {
            return (defaultValue);
        }
    }

    public final <T> java.lang.String toJson(Class<T> clazz, T data) {
        var jsonAdapter = moshi.adapter(clazz);
        // nullSafe makes a null data argument serialize to the text null rather than reaching the
        // adapter.
        JsonAdapter nullSafe = jsonAdapter.nullSafe();
        String json = nullSafe.toJson(data);
        Intrinsics.checkNotNullExpressionValue(json, "jsonAdapter.toJson(data)");
        return (json);
    }

    public final Moshi buildMoshi() {
        // Moshi tries adapters in the order they are added, ahead of its built-ins; the
        // class-bound ones are wrapped in nullSafe so JSON null becomes a null value without
        // invoking them.
        Moshi built = new Moshi.Builder().add(new BaseSystemApiErrorCodeJsonAdapter()).add(BaseSystemDateTimeString.class, BaseSystemDateTimeString.Adapter.INSTANCE.nullSafe()).add(new APIDateJsonAdapter()).add(new APIResponseCodeJsonAdapter()).add(LanguageCode.Adapter.INSTANCE).add(new OSTypeJsonAdapter()).add(new GenderJsonAdapter()).add(new OrderPaymentTypeJsonAdapter()).add(new OrderStatusJsonAdapter()).add(new CarStatusJsonAdapter()).add(BannerRequestParamTypeJsonAdapter.INSTANCE).add(OrderNo.class, OrderNoJsonAdapter.INSTANCE.nullSafe()).add(WrappingCarContentId.class, WrappingCarContentIdJsonAdapter.INSTANCE.nullSafe()).add(UserSubscriptionId.class, UserSubscriptionId.Adapter.INSTANCE.nullSafe()).build();
        Intrinsics.checkNotNullExpressionValue(built, "Builder()\n            //\u2026e())\n            .build()");
        return built;
    }

    public final MoshiConverterFactory createConverterFactory() {
        // Gives Retrofit the same configured Moshi so HTTP bodies go through the same custom
        // adapters as these helpers.
        MoshiConverterFactory create = MoshiConverterFactory.create(moshi);
        Intrinsics.checkNotNullExpressionValue(create, "create(moshi)");
        return (create);
    }
}
