/*
 * Dagger provider that builds the business API Retrofit service through
 * NetworkModule.createRetrofitService from the string resources, client and Moshi. A null result
 * is rejected with a NullPointerException.
 */
package di.business;

import okhttp3.OkHttpClient;

import app.core.StringResources;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.data.api.soldario_business.RetrofitSoldarioBusinessApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RetrofitServiceModule implements Provider {
    public static RetrofitSoldarioBusinessApiService provideRetrofitService(NetworkModule networkModule, StringResources stringResources, OkHttpClient okHttpClient, Moshi moshi) {
        return (RetrofitSoldarioBusinessApiService) Preconditions.checkNotNullFromProvides(networkModule.createRetrofitService(stringResources, okHttpClient, moshi));
    }
}
