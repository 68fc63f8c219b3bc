package app.data.di;

import app.dao.RideReceiptDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class RideReceiptDaoProvider implements a_2 {
    /**
     * Gets RideReceiptDao from the in-memory database, not SoldarioAppDatabase, then passes it
     * through c_2.c.
     */
    public static RideReceiptDao provideRideReceiptDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideRideReceiptDao(inMemoryAppDatabase));
    }
}
