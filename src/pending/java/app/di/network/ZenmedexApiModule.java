package app.di.network;

import Xc.x_2;

import jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService;

import dagger.internal.Factory;

import app.core.StringResources;

public abstract class ZenmedexApiModule implements Factory {
    /**
     * Dependency provider for the API service; it uses the shared client and checks the result is
     * not null.
     */
    public static RetrofitZenmedexApiService provideZenmedexApiService(NetworkModule networkModule, StringResources stringResources, x_2 client) {
        return (RetrofitZenmedexApiService) preconditions.Preconditions.checkObject(networkModule.createZenmedexApiService(stringResources, client));
    }
}
