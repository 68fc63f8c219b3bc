package app.data.di;

import app.dao.BusinessAccountDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class BusinessAccountDaoProvider implements a_2 {
    /**
     * Delegates to DatabaseProviders for the in-memory database and returns the value passed
     * through c_2.c.
     */
    public static BusinessAccountDao provideBusinessAccountDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideBusinessAccountDao(inMemoryAppDatabase));
    }
}
