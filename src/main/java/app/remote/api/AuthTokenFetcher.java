/*
 * Builds credentials for the auth-token request and then calls the Retrofit service.
 * fetchAuthToken reads the stored user access token. An empty token yields empty credentials,
 * while a non-empty one is signed by OAuthSigner and paired with the auth and device keys from
 * getCredentialPair. If any of the three values is empty it throws SoldarioApiException with
 * E00002, so an empty stored token always ends in that error. Any throwable raised inside,
 * including that one, leaves unchanged through sneakyThrow.
 */
package app.remote.api;

import app.auth.SoldarioAuthRepositoryKt;
import app.core.OAuthSigner;

import kotlin.TuplesKt;

import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioAuthApiService;
import jp.soldario.userapp.domain.error.SoldarioApiException;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenFetcher implements AuthTokenApi {
    public final RetrofitSoldarioAuthApiService service;
    public final SoldarioAuthDataRepository authRepository;

    public AuthTokenFetcher(RetrofitSoldarioAuthApiService service, SoldarioAuthDataRepository soldarioAuthDataRepository) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(soldarioAuthDataRepository, "soldarioAuthDataRepository");
        this.service = service;
        this.authRepository = soldarioAuthDataRepository;
    }

    @Override
    public Object fetchAuthToken(Continuation<? super Object> continuation) {
        try {
            String token = authRepository.getUserAccessToken();
            Triple credentials;
            // This branch leaves the auth and device keys as empty strings, so the emptiness check
            // below always rejects it.
            if (token.length() == 0) {
                credentials = new Triple<>(token, "", "");
            } else {
                Pair keys = getCredentialPair();
                // The stored token is signed before it is sent
                String signedToken = OAuthSigner.buildAuthHeader$default(OAuthSigner.INSTANCE, token, null, null, 6, null);
                credentials = new Triple<>(signedToken, keys.getFirst(), keys.getSecond());
            }
            String authorization = (String) credentials.getFirst();
            String authKey = (String) credentials.getSecond();
            String deviceKey = (String) credentials.getThird();
            if (authorization.length() == 0 || authKey.length() == 0 || deviceKey.length() == 0) {
                throw new SoldarioApiException("auth_token", SoldarioErrorCode.E00002, null);
            }
            // Values reach the service in the order authorization, device key, auth key, and the
            // service's Object result, which may be the suspension marker, is returned as is.
            return service.authToken(authorization, deviceKey, authKey, continuation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the pair (auth key, device key), read from the repository through
     * SoldarioAuthRepositoryKt.
     */
    public final Pair getCredentialPair() {
        return TuplesKt.to(SoldarioAuthRepositoryKt.getAuthKey(authRepository), SoldarioAuthRepositoryKt.getDeviceKey(authRepository));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
