/*
 * OkHttp interceptor that adds "Bearer " plus the token read from the injected slot as the
 * Authorization header of every outgoing request, then continues the chain.
 */
package app.network;

import app.storage.ValueSlot;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.model.value.RawStringValue;

import kotlin.jvm.internal.Intrinsics;

public final class BearerTokenInterceptor implements Interceptor {
    public final ValueSlot userAccessTokenRepository;

    public BearerTokenInterceptor(ValueSlot valueSlot) {
        Intrinsics.checkNotNullParameter(valueSlot, "userAccessTokenRepository");
        this.userAccessTokenRepository = valueSlot;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Read on every request, so a changed token applies to the next call; the concatenation
        // uses the value's toString().
        RawStringValue get = this.userAccessTokenRepository.get();
        // addHeader appends, so any Authorization header already on the request stays alongside
        // this one.
        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer " + get).build());
    }
}
