package app.pref;

import app.storage.CachedStore;
import app.storage.TypedPreferences;

import kotlin.jvm.internal.Intrinsics;

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;

public final class AppKeyProvider implements CachedStore<AppKey> {
    public final TypedPreferences preferences;

    public AppKeyProvider(TypedPreferences source) {
        Intrinsics.checkNotNullParameter(source, "source");
        preferences = source;
    }

    @Override
    public AppKey get() {
        // Passes "" as the default when the key is absent; AppKey is built from whatever string
        // getString returns.
        return new AppKey(preferences.getString(CipherKeys.APP_KEY, ""));
    }

    @Override
    public void put(AppKey value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stores value.toString(), the raw key that get() rebuilds the AppKey from.
        preferences.putString(CipherKeys.APP_KEY, value.toString());
    }
}
