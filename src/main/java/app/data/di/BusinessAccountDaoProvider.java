package app.data.di;

import app.dao.BusinessAccountDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BusinessAccountDaoProvider implements Factory {
    /**
     * Delegates to DatabaseProviders for the in-memory database and returns the value passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static BusinessAccountDao provideBusinessAccountDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideBusinessAccountDao(inMemoryAppDatabase));
    }
}
