package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.CouponLatestExpiredDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CouponLatestExpiredDaoProvider implements Factory {
    /**
     * The method name leaves out "Dao"; it still returns the in-memory DAO after passing it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static CouponLatestExpiredDao provideCouponLatestExpiredInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideCouponLatestExpiredDao(inMemoryAppDatabase));
    }
}
