/*
 * Builds the networking stack for the business API. It creates a Moshi with adapters for the API's
 * value types, an OkHttpClient carrying an authenticator and two interceptors, and a Retrofit
 * service built from a client and a Moshi. The provider classes in this package call these
 * factories, and each factory checks its arguments for null before use.
 */
package di.business;

import retrofit2.converter.moshi.MoshiConverterFactory;
import app.network.BearerTokenInterceptor;
import okhttp3.OkHttpClient;
import app.core.StringResources;
import app.di2.ResourceIds;
import app.network.UserAgentInterceptor;
import com.squareup.moshi.Moshi;
import java.util.concurrent.TimeUnit;
import jp.soldario.userapp.data.api.soldario_business.RetrofitSoldarioBusinessApiService;
import jp.soldario.userapp.data.api.soldario_business.SoldarioBusinessApiAuthenticator;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.BusinessAccountToken;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioBizErrorCode;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class NetworkModule {
    public final Moshi createMoshi() {
        // Each adapter is keyed by its exact class. Only the UserSubscriptionId adapter is wrapped
        // with nullSafe, so a JSON null for that type reads as null, and a null value writes as
        // null, without reaching the adapter.
        Moshi moshi = new Moshi.Builder().add(AppKey.class, AppKey.Adapter.INSTANCE).add(BusinessAccountToken.class, BusinessAccountToken.Adapter.INSTANCE).add(BusinessAccountId.class, BusinessAccountId.Adapter.INSTANCE).add(BusinessPaymentId.class, BusinessPaymentId.Adapter.INSTANCE).add(SoldarioBizErrorCode.class, SoldarioBizErrorCode.Adapter.INSTANCE).add(UserSubscriptionId.class, UserSubscriptionId.Adapter.INSTANCE.nullSafe()).build();
        Intrinsics.checkNotNullExpressionValue(moshi, "Builder()\n            .a…e())\n            .build()");
        return moshi;
    }

    public final OkHttpClient createOkHttpClient(SoldarioBusinessApiAuthenticator soldarioBusinessApiAuthenticator, BearerTokenInterceptor userTokenInterceptor, UserAgentInterceptor userAgentInterceptor) {
        Intrinsics.checkNotNullParameter(soldarioBusinessApiAuthenticator, "authenticator");
        Intrinsics.checkNotNullParameter(userTokenInterceptor, "userTokenInterceptor");
        Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
        // Connect, read and write each time out after 25 seconds. Interceptors run in the order
        // added, so the bearer token header is already present when the user agent interceptor
        // sees the request. OkHttp consults the authenticator when a response demands
        // authentication, such as a 401.
        return new OkHttpClient.Builder().connectTimeout(25, TimeUnit.SECONDS).readTimeout(25, TimeUnit.SECONDS).writeTimeout(25, TimeUnit.SECONDS).authenticator(soldarioBusinessApiAuthenticator).addInterceptor(userTokenInterceptor).addInterceptor(userAgentInterceptor).build();
    }

    public final RetrofitSoldarioBusinessApiService createRetrofitService(StringResources stringResources, OkHttpClient okHttpClient, Moshi moshi) {
        Intrinsics.checkNotNullParameter(stringResources, "resources");
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The base URL comes from a string resource, and Retrofit rejects one that does not end
        // with a slash; request and response bodies are converted with the given Moshi.
        return (RetrofitSoldarioBusinessApiService) new Retrofit.Builder().baseUrl(stringResources.getString(ResourceIds.businessApiBaseUrl)).addConverterFactory(MoshiConverterFactory.create(moshi)).client(okHttpClient).build().create(RetrofitSoldarioBusinessApiService.class);
    }
}
