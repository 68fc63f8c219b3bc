package app.data.di;

import app.dao.ReserveDriveSettingDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ReserveDriveSettingDaoAccessor implements k7.a_2 {

    /**
     * Supplies the reserve drive setting DAO backed by the in-memory database.
     */
    public static ReserveDriveSettingDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (ReserveDriveSettingDao) w5.c_2.c(databaseProviders.provideReserveDriveSettingDao(memory));
    }
}
