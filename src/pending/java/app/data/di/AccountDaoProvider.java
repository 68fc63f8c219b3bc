package app.data.di;

import app.dao.AccountDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class AccountDaoProvider implements Factory {
    /**
     * Gets AccountDao from the in-memory database through DatabaseProviders and returns the Preconditions.checkObject
     * result.
     */
    public static AccountDao provideAccountDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideAccountDao(inMemoryAppDatabase));
    }
}
