/*
 * Returns the in-memory database's SubscriptionDao through
 * DatabaseProviders.provideSubscriptionDao, with a null check.
 */
package app.data.di;

import app.dao.SubscriptionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionDaoProvider implements Factory {
    /**
     * Returns dao.SubscriptionDao, not SubscriptionDao2, after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionDao provideSubscriptionDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        // Calls provideSubscriptionDao, not provideCouponDao, although both return
        // SubscriptionDao.
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideSubscriptionDao(inMemoryAppDatabase));
    }
}
