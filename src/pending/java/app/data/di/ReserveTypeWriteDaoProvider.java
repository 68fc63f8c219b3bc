package app.data.di;

import app.dao.ReserveTypeWriteDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ReserveTypeWriteDaoProvider implements a_2 {
    /**
     * Delegates to DatabaseProviders for the in-memory write DAO and returns the value passed
     * through c_2.c.
     */
    public static ReserveTypeWriteDao provideReserveTypeWriteDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideReserveTypeWriteDao(inMemoryAppDatabase));
    }
}
