package app.data.di;

import app.dao.PpDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class PpDaoAccessor implements k7.a_2 {

    public static PpDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        // Supplies PpDao from the SoldarioAppDatabase.
        return (PpDao) w5.c_2.c(databaseProviders.providePpDao(soldarioApp));
    }
}
