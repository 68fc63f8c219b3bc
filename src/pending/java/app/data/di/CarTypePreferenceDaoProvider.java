package app.data.di;

import app.dao.CarTypePreferenceDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class CarTypePreferenceDaoProvider implements Factory {
    /**
     * Forwards to DatabaseProviders on the in-memory database, then returns the DAO passed through
     * Preconditions.checkObject.
     */
    public static CarTypePreferenceDao provideCarTypePreferenceDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideCarTypePreferenceDao(inMemoryAppDatabase));
    }
}
