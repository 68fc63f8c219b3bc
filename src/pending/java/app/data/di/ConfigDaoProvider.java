package app.data.di;

import app.dao.ConfigDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ConfigDaoProvider implements a_2 {
    /**
     * Gets ConfigDao from the in-memory database and returns the value passed through c_2.c.
     */
    public static ConfigDao provideConfigDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideConfigDao(inMemoryAppDatabase));
    }
}
