package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.CouponAvailableDao;

import k7.a_2;
import w5.c_2;

public abstract class CouponAvailableDaoProvider implements a_2 {
    /**
     * The method name leaves out "Dao", unlike most providers here; it still returns the in-memory
     * DAO passed through c_2.c.
     */
    public static CouponAvailableDao provideCouponAvailableInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideCouponAvailableDao(inMemoryAppDatabase));
    }
}
