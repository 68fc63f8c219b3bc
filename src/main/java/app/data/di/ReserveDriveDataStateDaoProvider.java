package app.data.di;

import app.dao.ReserveDriveDataStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReserveDriveDataStateDaoProvider implements Factory {
    /**
     * Delegates to DatabaseProviders for this in-memory DAO and returns the value passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ReserveDriveDataStateDao provideReserveDriveDataStateDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveDriveDataStateDao(inMemoryAppDatabase));
    }
}
