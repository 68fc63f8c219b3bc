package app.data.di;

import app.dao.AccountDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AccountDaoProvider implements Factory {
    /**
     * Gets AccountDao from the in-memory database through DatabaseProviders and returns the Preconditions.checkNotNullFromProvides
     * result.
     */
    public static AccountDao provideAccountDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideAccountDao(inMemoryAppDatabase));
    }
}
