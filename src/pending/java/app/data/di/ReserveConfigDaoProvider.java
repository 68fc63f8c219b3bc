package app.data.di;

import app.dao.ReserveConfigDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ReserveConfigDaoProvider implements a_2 {
    /**
     * Takes the DAO from the in-memory database and runs it through c_2.c before returning it.
     */
    public static ReserveConfigDao provideReserveConfigDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideReserveConfigDao(inMemoryAppDatabase));
    }
}
