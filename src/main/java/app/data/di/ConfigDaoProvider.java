package app.data.di;

import app.dao.ConfigDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigDaoProvider implements Factory {
    /**
     * Gets ConfigDao from the in-memory database and returns the value passed through Preconditions.checkNotNullFromProvides.
     */
    public static ConfigDao provideConfigDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideConfigDao(inMemoryAppDatabase));
    }
}
