/*
 * Static factory that builds the OkHttpClient through MapModule.provideOkHttpClient with the given
 * interceptor and authenticator, then checks that the result is not null.
 */
package di.mirairo;

import app.auth.interceptor.AuthHeaderInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import jp.soldario.userapp.data.api.mirairo.MirairoAuthenticator;

public abstract class OkHttpClientFactory implements Provider {
	public static OkHttpClient createComponent(MapModule provider, AuthHeaderInterceptor dep0, MirairoAuthenticator dep1) {
		return (OkHttpClient) Preconditions.checkNotNullFromProvides(provider.provideOkHttpClient(dep0, dep1));
	}
}
