package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.AppConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppConfigDaoProvider implements Factory {
    /**
     * Static factory: DatabaseProviders returns the DAO from the in-memory database, and Preconditions.checkNotNullFromProvides
     * wraps the result.
     */
    public static AppConfigDao provideAppConfigDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideAppConfigDao(inMemoryAppDatabase));
    }
}
