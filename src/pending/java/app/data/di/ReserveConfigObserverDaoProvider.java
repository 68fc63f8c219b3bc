package app.data.di;

import app.dao.ReserveConfigObserverDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ReserveConfigObserverDaoProvider implements a_2 {
    /**
     * Delegates to DatabaseProviders for the in-memory database's observer DAO and passes it
     * through c_2.c.
     */
    public static ReserveConfigObserverDao provideReserveConfigObserverDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideReserveConfigObserverDao(inMemoryAppDatabase));
    }
}
