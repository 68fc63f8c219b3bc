package app.data.di;

import app.dao.BusinessAccountDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class BusinessAccountDaoProvider implements Factory {
    /**
     * Delegates to DatabaseProviders for the in-memory database and returns the value passed
     * through Preconditions.checkObject.
     */
    public static BusinessAccountDao provideBusinessAccountDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideBusinessAccountDao(inMemoryAppDatabase));
    }
}
