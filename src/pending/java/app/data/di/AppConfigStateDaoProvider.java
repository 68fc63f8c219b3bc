package app.data.di;

import app.dao.AppConfigStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class AppConfigStateDaoProvider implements Factory {
    /**
     * Forwards to provideAppConfigStateDao on the in-memory database and returns the Preconditions.checkObject result.
     */
    public static AppConfigStateDao provideAppConfigStateDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideAppConfigStateDao(inMemoryAppDatabase));
    }
}
