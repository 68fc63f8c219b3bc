/*
 * Persists the refresh token as a string under CipherKeys.USER_REFRESH_TOKEN in the given
 * TypedPreferences and rebuilds a RefreshToken on read.
 */
package app.pref;

import app.storage.TypedPreferences;

import app.storage.UserStore;

import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenStore implements UserStore<RefreshToken> {
    public final TypedPreferences preferences;

    public RefreshTokenStore(TypedPreferences source) {
        Intrinsics.checkNotNullParameter(source, "source");
        preferences = source;
    }

    @Override
    public RefreshToken get() {
        // When no entry exists, this returns a RefreshToken built from the empty default.
        return new RefreshToken(preferences.getString(CipherKeys.USER_REFRESH_TOKEN, ""));
    }

    @Override
    public void put(RefreshToken value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The stored string is toString(), so get() round-trips only if toString() yields the raw
        // token.
        preferences.putString(CipherKeys.USER_REFRESH_TOKEN, value.toString());
    }
}
