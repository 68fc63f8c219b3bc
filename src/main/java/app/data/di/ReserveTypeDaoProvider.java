package app.data.di;

import app.dao.ReserveTypeDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReserveTypeDaoProvider implements Factory {
    /**
     * Forwards to DatabaseProviders on the in-memory database and returns the Preconditions.checkNotNullFromProvides result.
     */
    public static ReserveTypeDao provideReserveTypeDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveTypeDao(inMemoryAppDatabase));
    }
}
