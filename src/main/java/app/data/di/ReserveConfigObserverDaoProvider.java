package app.data.di;

import app.dao.ReserveConfigObserverDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReserveConfigObserverDaoProvider implements Factory {
    /**
     * Delegates to DatabaseProviders for the in-memory database's observer DAO and passes it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ReserveConfigObserverDao provideReserveConfigObserverDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveConfigObserverDao(inMemoryAppDatabase));
    }
}
