package app.data.di;

import app.dao.CarWaitStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CarWaitStateDaoProvider implements Factory {
    /**
     * Gets CarWaitStateDao from the in-memory database and returns the value passed through Preconditions.checkNotNullFromProvides.
     */
    public static CarWaitStateDao provideCarWaitStateDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideCarWaitStateDao(inMemoryAppDatabase));
    }
}
