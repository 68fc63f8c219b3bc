package app.data.di;

import app.dao.ReserveDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ReserveDaoProvider implements a_2 {
    /**
     * Gets ReserveDao from the in-memory database and returns it after passing it through c_2.c.
     */
    public static ReserveDao provideReserveDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideReserveDao(inMemoryAppDatabase));
    }
}
