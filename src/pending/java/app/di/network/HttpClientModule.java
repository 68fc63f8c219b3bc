package app.di.network;

import Xc.x_2;

import k7.a_2;

public abstract class HttpClientModule implements a_2 {
    /**
     * Dependency provider that checks the created client is not null.
     */
    public static x_2 provideHttpClient(NetworkModule networkModule) {
        return (x_2) w5.c_2.c(networkModule.createHttpClient());
    }
}
