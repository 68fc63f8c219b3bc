/*
 * Static getDao fetches the ReserveDriveSettingDao from DatabaseProviders over the
 * InMemoryAppDatabase and throws through Dagger's check if it is null.
 */
package app.data.di;

import app.dao.ReserveDriveSettingDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ReserveDriveSettingDaoAccessor implements dagger.internal.Factory {

    public static ReserveDriveSettingDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveDriveSettingDao(memory));
    }
}
