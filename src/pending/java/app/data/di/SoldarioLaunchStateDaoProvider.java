package app.data.di;

import app.dao.SoldarioLaunchStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class SoldarioLaunchStateDaoProvider implements a_2 {
    /**
     * Gets SoldarioLaunchStateDao from the in-memory database through DatabaseProviders and returns
     * the c_2.c result.
     */
    public static SoldarioLaunchStateDao provideSoldarioLaunchStateDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideSoldarioLaunchStateDao(inMemoryAppDatabase));
    }
}
