package app.data.di;

import app.dao.SearchTypeDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchTypeDaoProvider implements Factory {
    /**
     * Gets SearchTypeDao from the in-memory database through DatabaseProviders and returns the
     * Preconditions.checkNotNullFromProvides result.
     */
    public static SearchTypeDao provideSearchTypeDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideSearchTypeDao(inMemoryAppDatabase));
    }
}
