package app.data.di;

import app.dao.CompanyDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class CompanyDaoProvider implements Factory {
    /**
     * Gets CompanyDao from the in-memory database through DatabaseProviders and returns the Preconditions.checkObject
     * result.
     */
    public static CompanyDao provideCompanyDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideCompanyDao(inMemoryAppDatabase));
    }
}
