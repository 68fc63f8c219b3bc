/*
 * Refreshes the user's OAuth tokens with the stored refresh token, saves the new access and
 * refresh tokens, then asks the base system to purge the refresh token that was just replaced. The
 * returned Completable fails if the refresh itself fails, and then nothing is stored or purged.
 * Once the refresh succeeds, it completes when the purge call ends, whatever its result. The old
 * token, the app key and the three stores are shared across the steps, and storing always happens
 * before the purge request is built.
 */
package app.data.remote;

import app.model.value.CarTypeCode2;
import app.storage.CachedStore;
import app.storage.UserStore;
import app.storage.ValueSlot;

import com.squareup.moshi.Moshi;

import io.reactivex.rxjava3.core.CompletableSource;

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.PurgeRefreshTokenRequest;
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.GrantType;
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.OAuthResponse;
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken;
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSystemAuthKt {
    public static final io.reactivex.rxjava3.core.Completable refreshUserTokenAndPurge(final RetrofitBaseSystemAuthService retrofitBaseSystemAuthService, final Moshi moshi, final CarTypeCode2 clientId, final RetrofitBaseSystemService retrofitBaseSystemService, final CachedStore cachedStore, final UserStore userStore, final ValueSlot valueSlot) {
        Intrinsics.checkNotNullParameter(retrofitBaseSystemAuthService, "<this>");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(retrofitBaseSystemService, "service");
        Intrinsics.checkNotNullParameter(cachedStore, "appKeyRepository");
        Intrinsics.checkNotNullParameter(userStore, "refreshTokenRepository");
        Intrinsics.checkNotNullParameter(valueSlot, "userAccessTokenRepository");
        // Read once, when this method is called rather than on subscription, so the same old token
        // is sent in the refresh and again in the purge even after storeToken has overwritten the
        // store.
        final RefreshToken refreshToken = (RefreshToken) userStore.get();
        // Stores the new tokens, then purges the old refresh token; purge errors are ignored.
        io.reactivex.rxjava3.core.Completable completable = retrofitBaseSystemAuthService.refreshUserToken(GrantType.REFRESH_TOKEN, clientId, refreshToken).doOnSuccess(new io.reactivex.rxjava3.functions.Consumer() {
            public final void storeToken(OAuthResponse.WithRefreshToken withRefreshToken) {
                // The access token goes to valueSlot and the new refresh token replaces the old
                // one in userStore, both before the purge request is built.
                valueSlot.setValue(withRefreshToken.getAccessToken());
                userStore.put(withRefreshToken.getRefreshToken());
            }

            @Override
            public void accept(Object o) {
                storeToken((OAuthResponse.WithRefreshToken) o);
            }
        }).flatMapCompletable(new io.reactivex.rxjava3.functions.Function() {
            // ignoreElement().onErrorComplete() drops the purge result and turns its errors into completion, so a failed
            // purge does not fail the refresh.
            public final CompletableSource purgeOldToken(OAuthResponse.WithRefreshToken withRefreshToken) {
                Intrinsics.checkNotNullParameter(withRefreshToken, "it");
                // The app key is read from cachedStore only here, after a successful refresh, and
                // is paired with the captured old token in a request body built with moshi.
                return retrofitBaseSystemService.purgeRefreshToken(new JsonRequestBody(moshi, new PurgeRefreshTokenRequest(new PurgeRefreshTokenRequest.Body((AppKey) cachedStore.get(), refreshToken)))).ignoreElement().onErrorComplete();
            }

            @Override
            public Object apply(Object o) {
                return purgeOldToken((OAuthResponse.WithRefreshToken) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(completable, "moshi: Moshi,\n    client…).onErrorComplete()\n    }");
        return completable;
    }
}
