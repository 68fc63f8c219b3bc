/*
 * Builds the networking pieces for the Soldario APIs: one Moshi with adapters for the app's value
 * types, two OkHttpClients with the same 25-second timeouts, and three Retrofit service proxies.
 * The providers in this package call these methods, so how a service behaves depends on which
 * client and Moshi they pass in. The three service builders differ only in the base-URL resource
 * and in whether ResponseConverterFactory is installed. Each method checks its arguments with
 * Kotlin's Intrinsics and throws on null, and the class keeps no state, so every call returns a
 * new object.
 */
package app.network.api;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import app.di2.ResourceIds;
import app.core.StringResources;
import app.model.value.RawStringValue;
import app.network.AuthInterceptor;
import app.network.SoldarioAuthInterceptor;
import app.network.UserAgentInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import responseconverter.ResponseConverterFactory;
import io.reactivex.schedulers.Schedulers;

import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService;
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioAuthApiService;
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioReceiptApiService;
import jp.soldario.userapp.domain.repository.api.okhttp.SoldarioAuthenticator;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PaymentNo;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;
import jp.soldario.userapp.domain.model.SubscriptionType;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.VtsId;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioCodeType;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class NetworkApiFactory {
    /**
     * Registers one adapter per domain value type. Types wrapped in nullSafe() read a JSON null as
     * Java null and write null without calling the adapter; the others get the adapter itself, so
     * a null value is left to that adapter's own handling.
     */
    public final Moshi createMoshi() {
        Moshi moshi = new Moshi.Builder().add(SoldarioErrorCode.class, SoldarioErrorCode.Adapter.INSTANCE.nullSafe()).add(AppKey.class, AppKey.Adapter.INSTANCE).add(RawStringValue.class, RawStringValue.RawStringValueJsonAdapter.instance).add(ReserveDateTimeString.class, ReserveDateTimeString.Adapter.INSTANCE.nullSafe()).add(CouponHistoryId.class, CouponHistoryId.Adapter.INSTANCE).add(OrderNo.class, OrderNo.Adapter.INSTANCE.nullSafe()).add(CouponDiscountType.class, CouponDiscountType.Adapter.INSTANCE).add(CouponUseStatus.class, CouponUseStatus.Adapter.INSTANCE).add(SoldarioCodeType.class, SoldarioCodeType.Adapter.INSTANCE.nullSafe()).add(SubscriptionId.class, SubscriptionId.Adapter.INSTANCE).add(UserSubscriptionId.class, UserSubscriptionId.Adapter.INSTANCE).add(SubscriptionType.class, SubscriptionType.Adapter.INSTANCE).add(SubscriptionPaymentResultType.class, SubscriptionPaymentResultType.Adapter.INSTANCE).add(LanguageCode.class, LanguageCode.Adapter.INSTANCE).add(SubscriptionPaymentType.class, SubscriptionPaymentType.Adapter.INSTANCE).add(BaseSystemErrorCode.class, BaseSystemErrorCode.Adapter.INSTANCE.nullSafe()).add(PaymentNo.class, PaymentNo.Adapter.INSTANCE).add(CarTypeCode.class, CarTypeCode.Adapter.INSTANCE.nullSafe()).add(VtsId.class, VtsId.Adapter.INSTANCE).build();
        Intrinsics.checkNotNullExpressionValue(moshi, "Builder()\n            .a…ter)\n            .build()");
        return moshi;
    }

    /**
     * Client for calls that need no credentials: 25-second connect, read and write timeouts and
     * the user-agent interceptor as its only interceptor.
     */
    public final OkHttpClient createHttpClient(UserAgentInterceptor userAgentInterceptor) {
        Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
        return new OkHttpClient.Builder().connectTimeout(25, TimeUnit.SECONDS).readTimeout(25, TimeUnit.SECONDS).writeTimeout(25, TimeUnit.SECONDS).addInterceptor(userAgentInterceptor).build();
    }

    /**
     * Same timeouts as createHttpClient, plus an OkHttp authenticator, which OkHttp consults when
     * a response comes back 401 so it can supply a retried request. Application interceptors run
     * in the order added: soldarioAuthInterceptor sees each request first and its response last,
     * and userAgentInterceptor is the last to see the request before the network.
     */
    public final OkHttpClient createAuthenticatedHttpClient(SoldarioAuthenticator soldarioApiAuthenticator, SoldarioAuthInterceptor soldarioAuthInterceptor, AuthInterceptor authInterceptor, UserAgentInterceptor userAgentInterceptor) {
        Intrinsics.checkNotNullParameter(soldarioApiAuthenticator, "authenticator");
        Intrinsics.checkNotNullParameter(soldarioAuthInterceptor, "authorizationInterceptor");
        Intrinsics.checkNotNullParameter(authInterceptor, "checkerInterceptor");
        Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
        return new OkHttpClient.Builder().connectTimeout(25, TimeUnit.SECONDS).readTimeout(25, TimeUnit.SECONDS).writeTimeout(25, TimeUnit.SECONDS).authenticator(soldarioApiAuthenticator).addInterceptor(soldarioAuthInterceptor).addInterceptor(authInterceptor).addInterceptor(userAgentInterceptor).build();
    }

    /**
     * Builds the main API proxy. The base URL is the soldarioApiBaseUrl resource with "v1/"
     * appended, which always meets Retrofit's rule that the base path end in a slash; the resource
     * itself must end in a slash or "v1" fuses onto its last path segment.
     */
    public final RetrofitSoldarioApiService createSoldarioApiService(StringResources stringResources, OkHttpClient client, Moshi moshi) {
        Intrinsics.checkNotNullParameter(stringResources, "resources");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Calls are made to subscribe on Schedulers.io(), so network work leaves the caller's
        // thread. Retrofit asks converter factories in the order added: ResponseConverterFactory
        // gets the first chance at each body type, and MoshiConverterFactory, which accepts any
        // type, must stay last or it would take every body first.
        Retrofit restClient = new Retrofit.Builder().baseUrl(stringResources.getString(ResourceIds.soldarioApiBaseUrl) + "v1/").addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).addConverterFactory(ResponseConverterFactory.Companion.create(moshi)).addConverterFactory(MoshiConverterFactory.create(moshi)).client(client).build();
        Intrinsics.checkNotNullExpressionValue(restClient, "Builder()\n            .b…ent)\n            .build()");
        // create returns a proxy whose interface methods become HTTP calls through this Retrofit
        // instance and its client.
        return (RetrofitSoldarioApiService) restClient.create(RetrofitSoldarioApiService.class);
    }

    /**
     * Same setup and base URL as createSoldarioApiService but without ResponseConverterFactory, so
     * every body goes straight through Moshi.
     */
    public final RetrofitSoldarioAuthApiService createAuthApiService(StringResources stringResources, OkHttpClient client, Moshi moshi) {
        Intrinsics.checkNotNullParameter(stringResources, "resources");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Retrofit restClient = new Retrofit.Builder().baseUrl(stringResources.getString(ResourceIds.soldarioApiBaseUrl) + "v1/").addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).addConverterFactory(MoshiConverterFactory.create(moshi)).client(client).build();
        Intrinsics.checkNotNullExpressionValue(restClient, "Builder()\n            .b…ent)\n            .build()");
        return (RetrofitSoldarioAuthApiService) restClient.create(RetrofitSoldarioAuthApiService.class);
    }

    /**
     * Like createAuthApiService, but rooted at the soldarioReceiptApiBaseUrl resource plus "v1/",
     * which likewise needs a trailing slash on the resource value.
     */
    public final RetrofitSoldarioReceiptApiService createReceiptApiService(StringResources stringResources, OkHttpClient client, Moshi moshi) {
        Intrinsics.checkNotNullParameter(stringResources, "resources");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Retrofit restClient = new Retrofit.Builder().baseUrl(stringResources.getString(ResourceIds.soldarioReceiptApiBaseUrl) + "v1/").addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).addConverterFactory(MoshiConverterFactory.create(moshi)).client(client).build();
        Intrinsics.checkNotNullExpressionValue(restClient, "Builder()\n            .b…ent)\n            .build()");
        return (RetrofitSoldarioReceiptApiService) restClient.create(RetrofitSoldarioReceiptApiService.class);
    }
}
