package app.data.di;

import app.dao.ObservableDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ObservableDaoProvider implements Factory {
    /**
     * Gets ObservableDao from the in-memory database through DatabaseProviders and returns the
     * Preconditions.checkNotNullFromProvides result.
     */
    public static ObservableDao provideObservableDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideObservableDao(inMemoryAppDatabase));
    }
}
