package app.data.di;

import app.dao.NormalPushDataDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class NormalPushDataDaoAccessor implements k7.a_2 {

    public static NormalPushDataDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        // Supplies the normal push data DAO backed by the in-memory database.
        return (NormalPushDataDao) w5.c_2.c(databaseProviders.provideNormalPushDataDao(memory));
    }
}
