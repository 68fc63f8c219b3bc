package app.di.network;

import Xc.x_2;

import jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService;

import k7.a_2;

import app.core.StringResources;

public abstract class ZenmedexApiModule implements a_2 {
    /**
     * Dependency provider for the API service; it uses the shared client and checks the result is
     * not null.
     */
    public static RetrofitZenmedexApiService provideZenmedexApiService(NetworkModule networkModule, StringResources stringResources, x_2 client) {
        return (RetrofitZenmedexApiService) w5.c_2.c(networkModule.createZenmedexApiService(stringResources, client));
    }
}
