package di.mirairo;

import app.auth.interceptor.AuthHeaderInterceptor;

import javax.inject.Provider;

import app.network.http.HttpClient;

import app.util.NonNullUnwrapper;

import jp.soldario.userapp.data.api.mirairo.MirairoAuthenticator;

public abstract class OkHttpClientFactory implements Provider {
	public static HttpClient createComponent(MapModule provider, AuthHeaderInterceptor dep0, MirairoAuthenticator dep1) {
		// Arguments pass to the module in order: the interceptor, then the authenticator.
		return (HttpClient) NonNullUnwrapper.unwrap(provider.provideOkHttpClient(dep0, dep1));
	}
}
