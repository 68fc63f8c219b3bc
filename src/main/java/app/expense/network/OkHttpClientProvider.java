/*
 * Static factory that hands the access-token interceptor and the expense authenticator to
 * SessionModule.provideOkHttpClient and returns the built client, throwing through Dagger's
 * provides check on null.
 */
package app.expense.network;

import okhttp3.OkHttpClient;

import app.network.auth.AccessTokenInterceptor;

import jp.soldario.userapp.data.api.expense.ExpenseAuthenticator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class OkHttpClientProvider implements Provider {

    public static OkHttpClient get(SessionModule instance, AccessTokenInterceptor accessTokenInterceptor, ExpenseAuthenticator authenticator) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(accessTokenInterceptor, authenticator));
    }
}
