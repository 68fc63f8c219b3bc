package app.data.di;

import app.dao.SettingsStore;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class SettingsStoreAccessor implements k7.a_2 {

    public static SettingsStore getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        // Supplies the settings store from the SoldarioAppDatabase.
        return (SettingsStore) w5.c_2.c(databaseProviders.provideSettingsStore(soldarioApp));
    }
}
