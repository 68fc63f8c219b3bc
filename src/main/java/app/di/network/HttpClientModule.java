/*
 * Static Dagger provider that hands out the OkHttpClient built by NetworkModule.createHttpClient,
 * failing through checkNotNullFromProvides if that result is null.
 */
package app.di.network;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public abstract class HttpClientModule implements Factory {
    public static OkHttpClient provideHttpClient(NetworkModule networkModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.createHttpClient());
    }
}
