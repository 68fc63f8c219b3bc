package app.data.di;

import app.dao.CouponBaseDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CouponBaseDaoProvider implements Factory {
    /**
     * Gets CouponBaseDao from the in-memory database and returns it after passing it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static CouponBaseDao provideCouponBaseDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideCouponBaseDao(inMemoryAppDatabase));
    }
}
