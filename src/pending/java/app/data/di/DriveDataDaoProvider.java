package app.data.di;

import app.dao.ReserveAreaSectionBulkDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class DriveDataDaoProvider implements a_2 {
    /**
     * Static entry point that delegates to DatabaseProviders and passes the result through c_2.c
     * before returning it.
     */
    public static ReserveAreaSectionBulkDao provideReserveAreaSectionBulkDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideReserveAreaSectionBulkDao(inMemoryAppDatabase));
    }
}
