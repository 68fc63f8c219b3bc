package app.data.di;

import app.dao.AppConfigStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class AppConfigStateDaoProvider implements a_2 {
    /**
     * Forwards to provideAppConfigStateDao on the in-memory database and returns the c_2.c result.
     */
    public static AppConfigStateDao provideAppConfigStateDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideAppConfigStateDao(inMemoryAppDatabase));
    }
}
