/*
 * OkHttp interceptor that sets the Authorization header of every outgoing request to the signed
 * credentials from the auth data repository, then continues the chain with the rebuilt request.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Response;

import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SoldarioAuthInterceptor implements Interceptor {
    public final SoldarioAuthDataRepository authDataRepository;

    public SoldarioAuthInterceptor(SoldarioAuthDataRepository soldarioAuthDataRepository) {
        Intrinsics.checkNotNullParameter(soldarioAuthDataRepository, "repository");
        this.authDataRepository = soldarioAuthDataRepository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Fetched per request and used exactly as returned, with no scheme prefix added.
        String signedCredentials = this.authDataRepository.getSignedCredentials();
        // header() replaces any Authorization value already on the request, unlike addHeader.
        return chain.proceed(chain.request().newBuilder().header("Authorization", signedCredentials).build());
    }
}
