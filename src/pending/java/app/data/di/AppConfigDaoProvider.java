package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.AppConfigDao;

import k7.a_2;
import w5.c_2;

public abstract class AppConfigDaoProvider implements a_2 {
    /**
     * Static factory: DatabaseProviders returns the DAO from the in-memory database, and c_2.c
     * wraps the result.
     */
    public static AppConfigDao provideAppConfigDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideAppConfigDao(inMemoryAppDatabase));
    }
}
