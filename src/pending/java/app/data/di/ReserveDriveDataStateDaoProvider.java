package app.data.di;

import app.dao.ReserveDriveDataStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ReserveDriveDataStateDaoProvider implements a_2 {
    /**
     * Delegates to DatabaseProviders for this in-memory DAO and returns the value passed through
     * c_2.c.
     */
    public static ReserveDriveDataStateDao provideReserveDriveDataStateDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideReserveDriveDataStateDao(inMemoryAppDatabase));
    }
}
