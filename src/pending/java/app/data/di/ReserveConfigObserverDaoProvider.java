package app.data.di;

import app.dao.ReserveConfigObserverDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class ReserveConfigObserverDaoProvider implements Factory {
    /**
     * Delegates to DatabaseProviders for the in-memory database's observer DAO and passes it
     * through Preconditions.checkObject.
     */
    public static ReserveConfigObserverDao provideReserveConfigObserverDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideReserveConfigObserverDao(inMemoryAppDatabase));
    }
}
