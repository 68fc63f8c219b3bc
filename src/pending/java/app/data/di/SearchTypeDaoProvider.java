package app.data.di;

import app.dao.SearchTypeDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class SearchTypeDaoProvider implements a_2 {
    /**
     * Gets SearchTypeDao from the in-memory database through DatabaseProviders and returns the
     * c_2.c result.
     */
    public static SearchTypeDao provideSearchTypeDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideSearchTypeDao(inMemoryAppDatabase));
    }
}
