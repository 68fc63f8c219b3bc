/*
 * Supplies the receipt API service from NetworkApiFactory.createReceiptApiService, which uses the
 * receipt base URL and plain Moshi conversion; checkNotNullFromProvides throws instead of passing
 * on a null service. The client and Moshi used are whatever the caller injects.
 */
package app.network.api;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import app.core.StringResources;

import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioReceiptApiService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ReceiptApiServiceProvider implements Provider {
    public static RetrofitSoldarioReceiptApiService provideReceiptApiService(NetworkApiFactory networkApiFactory, StringResources stringResources, OkHttpClient client, Moshi moshi) {
        RetrofitSoldarioReceiptApiService createReceiptApiService = networkApiFactory.createReceiptApiService(stringResources, client, moshi);
        return (RetrofitSoldarioReceiptApiService) Preconditions.checkNotNullFromProvides(createReceiptApiService);
    }
}
