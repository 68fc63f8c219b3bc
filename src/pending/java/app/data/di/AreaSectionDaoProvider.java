package app.data.di;

import app.dao.AreaSectionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class AreaSectionDaoProvider implements Factory {
    /**
     * Gets AreaSectionDao from the in-memory database through DatabaseProviders, then passes it to
     * Preconditions.checkObject.
     */
    public static AreaSectionDao provideAreaSectionDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideAreaSectionDao(inMemoryAppDatabase));
    }
}
