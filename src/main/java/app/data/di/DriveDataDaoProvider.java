package app.data.di;

import app.dao.ReserveAreaSectionBulkDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DriveDataDaoProvider implements Factory {
    /**
     * Static entry point that delegates to DatabaseProviders and passes the result through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static ReserveAreaSectionBulkDao provideReserveAreaSectionBulkDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveAreaSectionBulkDao(inMemoryAppDatabase));
    }
}
