package app.data.di;

import app.dao.CouponDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class CouponDaoProvider implements Factory {
    /**
     * Gets CouponDao from the in-memory database and returns the value passed through Preconditions.checkObject.
     */
    public static CouponDao provideCouponDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideCouponDao(inMemoryAppDatabase));
    }
}
