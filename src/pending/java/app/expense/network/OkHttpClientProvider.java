package app.expense.network;

import http.HttpClient;

import app.network.auth.AccessTokenInterceptor;

import jp.soldario.userapp.data.api.expense.ExpenseAuthenticator;

import javax.inject.Provider;

import provision.NonNullUnwrapper;

public abstract class OkHttpClientProvider implements Provider {

    public static HttpClient get(SessionModule instance, AccessTokenInterceptor accessTokenInterceptor, ExpenseAuthenticator authenticator) {
        // The unwrap fails rather than handing a null client to dependents.
        return (HttpClient) NonNullUnwrapper.requireNonNull(instance.provideOkHttpClient(accessTokenInterceptor, authenticator));
    }
}
