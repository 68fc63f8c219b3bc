/*
 * Builds the networking objects for the expense API: a Moshi with an AppKey adapter, an
 * OkHttpClient with 25-second timeouts, a token interceptor and an authenticator, and a
 * Retrofit-generated ExpenseApiService. The provider classes in this package call these methods.
 * The client and Moshi produced here are the arguments provideExpenseApiService takes, so those
 * two must be built before the service.
 */
package app.expense.network;

import okhttp3.OkHttpClient;

import app.core.StringResources;
import app.di2.ResourceIds;
import app.network.auth.AccessTokenInterceptor;
import app.network.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import jp.soldario.userapp.data.api.expense.ExpenseApiService;
import jp.soldario.userapp.data.api.expense.ExpenseAuthenticator;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;

import retrofit2.Retrofit;

public final class SessionModule {

    public final ExpenseApiService provideExpenseApiService(StringResources resources, OkHttpClient client, Moshi moshi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resources, "resources");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The resource string is followed by "v1/", so endpoint paths resolve under that version
        // segment. The trailing slash is needed because Retrofit rejects a base URL that does not
        // end in one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(resources.getString(ResourceIds.expenseApiBaseUrl) + "v1/")
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .client(client)
                .build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b…ent)\n            .build()");
        return (ExpenseApiService) retrofit.create(ExpenseApiService.class);
    }

    public final Moshi provideMoshi() {
        // The registered adapter makes Moshi convert every AppKey through AppKey.Adapter.INSTANCE
        // instead of its reflective default.
        Moshi moshi = new Moshi.Builder()
                .add(AppKey.class, AppKey.Adapter.INSTANCE)
                .build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(moshi, "Builder()\n            .a…ter)\n            .build()");
        return moshi;
    }

    public final OkHttpClient provideOkHttpClient(AccessTokenInterceptor expenseAccessTokenInterceptor, ExpenseAuthenticator expenseAuthenticator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expenseAccessTokenInterceptor, "expenseAccessTokenInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expenseAuthenticator, "expenseAuthenticator");
        // Connect, read and write each get their own 25-second limit. OkHttp consults the
        // authenticator only when a response demands credentials (401 or 407), while the
        // interceptor runs on every request.
        OkHttpClient.Builder builder = (new OkHttpClient.Builder())
                .connectTimeout(25L, TimeUnit.SECONDS)
                .readTimeout(25L, TimeUnit.SECONDS)
                .writeTimeout(25L, TimeUnit.SECONDS)
                .authenticator(expenseAuthenticator)
                .addInterceptor(expenseAccessTokenInterceptor);
        return builder.build();
    }
}
