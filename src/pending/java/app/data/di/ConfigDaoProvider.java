package app.data.di;

import app.dao.ConfigDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class ConfigDaoProvider implements Factory {
    /**
     * Gets ConfigDao from the in-memory database and returns the value passed through Preconditions.checkObject.
     */
    public static ConfigDao provideConfigDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideConfigDao(inMemoryAppDatabase));
    }
}
