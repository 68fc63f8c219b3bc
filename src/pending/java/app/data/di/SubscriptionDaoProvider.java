package app.data.di;

import dao.SubscriptionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class SubscriptionDaoProvider implements Factory {
    /**
     * Returns dao.SubscriptionDao, not SubscriptionDao2, after passing it through Preconditions.checkObject.
     */
    public static SubscriptionDao provideSubscriptionDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideSubscriptionDao(inMemoryAppDatabase));
    }
}
