package app.di.network;

import Xc.x_2;

import dagger.internal.Factory;

public abstract class HttpClientModule implements Factory {
    /**
     * Dependency provider that checks the created client is not null.
     */
    public static x_2 provideHttpClient(NetworkModule networkModule) {
        return (x_2) preconditions.Preconditions.checkObject(networkModule.createHttpClient());
    }
}
