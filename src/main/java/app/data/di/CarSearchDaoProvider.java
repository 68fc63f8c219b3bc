package app.data.di;

import app.dao.CarSearchDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CarSearchDaoProvider implements Factory {
    /**
     * Gets CarSearchDao from the in-memory database through DatabaseProviders and returns the
     * Preconditions.checkNotNullFromProvides result.
     */
    public static CarSearchDao provideCarSearchDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideCarSearchDao(inMemoryAppDatabase));
    }
}
