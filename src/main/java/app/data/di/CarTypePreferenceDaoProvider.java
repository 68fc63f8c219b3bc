package app.data.di;

import app.dao.CarTypePreferenceDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CarTypePreferenceDaoProvider implements Factory {
    /**
     * Forwards to DatabaseProviders on the in-memory database, then returns the DAO passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static CarTypePreferenceDao provideCarTypePreferenceDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideCarTypePreferenceDao(inMemoryAppDatabase));
    }
}
