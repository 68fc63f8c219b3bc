package app.data.di;

import app.dao.CarTypePreferenceDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class CarTypePreferenceDaoProvider implements a_2 {
    /**
     * Forwards to DatabaseProviders on the in-memory database, then returns the DAO passed through
     * c_2.c.
     */
    public static CarTypePreferenceDao provideCarTypePreferenceDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideCarTypePreferenceDao(inMemoryAppDatabase));
    }
}
