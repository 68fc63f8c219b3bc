/*
 * Adds a JSON content type and a bearer Authorization header to every request on the OkHttp chain.
 * The token is read from the ValueSlot on each call, so a newly stored token reaches the next
 * request.
 */
package app.auth.interceptor;

import java.io.IOException;

import app.model.value.RawStringValue;
import app.storage.ValueSlot;

import okhttp3.Response;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

public final class AuthHeaderInterceptor implements Interceptor {
    public final ValueSlot userAccessTokenRepository;

    public AuthHeaderInterceptor(ValueSlot userAccessTokenRepository) {
        Intrinsics.checkNotNullParameter(userAccessTokenRepository, "userAccessTokenRepository");
        this.userAccessTokenRepository = userAccessTokenRepository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        RawStringValue userAccessToken = userAccessTokenRepository.get();
        // header() overwrites any same-named header already set; the token text comes from string
        // concatenation, so from its toString.
        return chain.proceed(chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + userAccessToken)
                .build());
    }
}
