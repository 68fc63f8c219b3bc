package app.data.di;

import app.dao.SearchTypeDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class SearchTypeDaoProvider implements Factory {
    /**
     * Gets SearchTypeDao from the in-memory database through DatabaseProviders and returns the
     * Preconditions.checkObject result.
     */
    public static SearchTypeDao provideSearchTypeDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideSearchTypeDao(inMemoryAppDatabase));
    }
}
