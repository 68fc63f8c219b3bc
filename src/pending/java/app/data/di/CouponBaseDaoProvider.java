package app.data.di;

import app.dao.CouponBaseDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class CouponBaseDaoProvider implements Factory {
    /**
     * Gets CouponBaseDao from the in-memory database and returns it after passing it through
     * Preconditions.checkObject.
     */
    public static CouponBaseDao provideCouponBaseDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideCouponBaseDao(inMemoryAppDatabase));
    }
}
