/*
 * The only member is a static getDao that takes a SoldarioAppDatabase rather than the in-memory
 * one, and Dagger's checkNotNullFromProvides throws instead of returning a null store.
 */
package app.data.di;

import app.dao.SettingsStore;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class SettingsStoreAccessor implements dagger.internal.Factory {

    public static SettingsStore getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        // Supplies the settings store from the SoldarioAppDatabase.
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideSettingsStore(soldarioApp));
    }
}
