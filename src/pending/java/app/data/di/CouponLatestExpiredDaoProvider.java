package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.CouponLatestExpiredDao;

import k7.a_2;
import w5.c_2;

public abstract class CouponLatestExpiredDaoProvider implements a_2 {
    /**
     * The method name leaves out "Dao"; it still returns the in-memory DAO after passing it
     * through c_2.c.
     */
    public static CouponLatestExpiredDao provideCouponLatestExpiredInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideCouponLatestExpiredDao(inMemoryAppDatabase));
    }
}
