package app.data.di;

import app.dao.LaunchTaskStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LaunchTaskStateDaoAccessor implements k7.a_2 {

    /**
     * Supplies the launch task state DAO backed by the in-memory database.
     */
    public static LaunchTaskStateDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (LaunchTaskStateDao) w5.c_2.c(databaseProviders.provideLaunchTaskStateDao(memory));
    }
}
