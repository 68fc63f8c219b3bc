/*
 * Supplies the auth API service by delegating to NetworkApiFactory.createAuthApiService with the
 * given resources, client and Moshi, then passes the result through Dagger's
 * checkNotNullFromProvides, which throws instead of letting a null service reach the code that
 * injects it.
 */
package app.network.api;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import app.core.StringResources;

import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioAuthApiService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class AuthApiServiceProvider implements Provider {
    public static RetrofitSoldarioAuthApiService provideAuthApiService(NetworkApiFactory networkApiFactory, StringResources stringResources, OkHttpClient client, Moshi moshi) {
        RetrofitSoldarioAuthApiService createAuthApiService = networkApiFactory.createAuthApiService(stringResources, client, moshi);
        return (RetrofitSoldarioAuthApiService) Preconditions.checkNotNullFromProvides(createAuthApiService);
    }
}
