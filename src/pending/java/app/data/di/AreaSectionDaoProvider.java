package app.data.di;

import app.dao.AreaSectionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class AreaSectionDaoProvider implements a_2 {
    /**
     * Gets AreaSectionDao from the in-memory database through DatabaseProviders, then passes it to
     * c_2.c.
     */
    public static AreaSectionDao provideAreaSectionDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideAreaSectionDao(inMemoryAppDatabase));
    }
}
