package app.data.di;

import app.dao.CouponDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class CouponDaoProvider implements a_2 {
    /**
     * Gets CouponDao from the in-memory database and returns the value passed through c_2.c.
     */
    public static CouponDao provideCouponDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideCouponDao(inMemoryAppDatabase));
    }
}
