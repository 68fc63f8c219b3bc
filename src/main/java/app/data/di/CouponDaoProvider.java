package app.data.di;

import app.dao.SubscriptionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CouponDaoProvider implements Factory {
    /**
     * Gets CouponDao from the in-memory database and returns the value passed through Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionDao provideCouponDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideCouponDao(inMemoryAppDatabase));
    }
}
