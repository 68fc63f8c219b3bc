package app.data.di;

import app.dao.CarSearchDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class CarSearchDaoProvider implements Factory {
    /**
     * Gets CarSearchDao from the in-memory database through DatabaseProviders and returns the
     * Preconditions.checkObject result.
     */
    public static CarSearchDao provideCarSearchDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideCarSearchDao(inMemoryAppDatabase));
    }
}
