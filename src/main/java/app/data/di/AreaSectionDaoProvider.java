package app.data.di;

import app.dao.AreaSectionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AreaSectionDaoProvider implements Factory {
    /**
     * Gets AreaSectionDao from the in-memory database through DatabaseProviders, then passes it to
     * Preconditions.checkNotNullFromProvides.
     */
    public static AreaSectionDao provideAreaSectionDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideAreaSectionDao(inMemoryAppDatabase));
    }
}
