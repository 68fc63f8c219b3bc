package app.data.di;

import app.dao.ReserveTypeDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ReserveTypeDaoProvider implements a_2 {
    /**
     * Forwards to DatabaseProviders on the in-memory database and returns the c_2.c result.
     */
    public static ReserveTypeDao provideReserveTypeDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideReserveTypeDao(inMemoryAppDatabase));
    }
}
