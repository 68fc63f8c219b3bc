package app.data.di;

import app.dao.CompanyDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CompanyDaoProvider implements Factory {
    /**
     * Gets CompanyDao from the in-memory database through DatabaseProviders and returns the Preconditions.checkNotNullFromProvides
     * result.
     */
    public static CompanyDao provideCompanyDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideCompanyDao(inMemoryAppDatabase));
    }
}
