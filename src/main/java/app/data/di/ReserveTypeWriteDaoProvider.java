package app.data.di;

import app.dao.ReserveTypeWriteDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReserveTypeWriteDaoProvider implements Factory {
    /**
     * Delegates to DatabaseProviders for the in-memory write DAO and returns the value passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ReserveTypeWriteDao provideReserveTypeWriteDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveTypeWriteDao(inMemoryAppDatabase));
    }
}
