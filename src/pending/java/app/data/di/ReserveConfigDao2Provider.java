package app.data.di;

import app.dao.ReserveConfigDao2;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ReserveConfigDao2Provider implements a_2 {
    /**
     * Gets ReserveConfigDao2 from the in-memory database through DatabaseProviders and wraps it
     * with c_2.c.
     */
    public static ReserveConfigDao2 provideReserveConfigDao2Instance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideReserveConfigDao2(inMemoryAppDatabase));
    }
}
